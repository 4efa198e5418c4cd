/*
 * A callback that reports a new width as a single int.
 */
package com.telnonia.lsweight.lsdevices.data;

public interface OnSizeChangedListener {

    void onSizeChanged(int w);
}
