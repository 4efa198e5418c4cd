// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF() { }
    public MPPointF(float x, float y) { this.x = x; this.y = y; }

    public static MPPointF getInstance(float x, float y) { return new MPPointF(x, y); }
    public static void recycleInstance(MPPointF instance) { }
    public float getX() { return x; }
    public float getY() { return y; }
}
