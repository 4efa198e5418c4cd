/*
 * A callback for two float y values; SportLineChart sends it the pixel edges of each highlight
 * band it draws.
 */
package com.telnonia.sport.view;

public interface PointListener {
    public void onRangeChanged(float y1, float y2);
}
