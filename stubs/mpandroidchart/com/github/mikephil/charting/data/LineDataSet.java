// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements com.github.mikephil.charting.interfaces.datasets.ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f, mCircleRadius = 4f, mCircleHoleRadius = 2f, mHighlightLineWidth = 0.5f;
    private boolean mDrawCircles = true, mDrawCircleHole = true, mDrawFilled, mDrawHighlightH = true, mDrawHighlightV = true;
    private int mCircleColor = Color.rgb(140, 234, 255), mCircleHoleColor = Color.WHITE, mHighLightColor = Color.rgb(255, 187, 115);
    private int mFillColor = Color.rgb(140, 234, 255), mFillAlpha = 85;
    private com.github.mikephil.charting.formatter.IFillFormatter mFillFormatter;
    private android.graphics.drawable.Drawable mFillDrawable;
    private float[] mDash;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public void setMode(Mode mode) { mMode = mode; }
    public Mode getMode() { return mMode; }
    public void setLineWidth(float width) { mLineWidth = width; }
    @Override public float getLineWidth() { return mLineWidth; }
    public void setCircleRadius(float r) { mCircleRadius = r; }
    public float getCircleRadius() { return mCircleRadius; }
    public void setCircleHoleRadius(float r) { mCircleHoleRadius = r; }
    public float getCircleHoleRadius() { return mCircleHoleRadius; }
    public void setCircleColor(int color) { mCircleColor = color; }
    /**
     * Keeps only the first color, and an empty call changes nothing, unlike MPAndroidChart, which
     * replaces the whole circle color list.
     */
    public void setCircleColors(int... colors) { if (colors.length > 0) mCircleColor = colors[0]; }
    public int getCircleColor() { return mCircleColor; }
    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }
    public int getCircleHoleColor() { return mCircleHoleColor; }
    public void setDrawCircles(boolean b) { mDrawCircles = b; }
    @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircleHole(boolean b) { mDrawCircleHole = b; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawFilled(boolean b) { mDrawFilled = b; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setFillColor(int color) { mFillColor = color; }
    public int getFillColor() { return mFillColor; }
    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    public int getFillAlpha() { return mFillAlpha; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    public int getHighLightColor() { return mHighLightColor; }
    public void setHighlightLineWidth(float w) { mHighlightLineWidth = w; }
    public void setDrawHorizontalHighlightIndicator(boolean b) { mDrawHighlightH = b; }
    public void setDrawVerticalHighlightIndicator(boolean b) { mDrawHighlightV = b; }
    /**
     * The phase argument is ignored and only length and space are kept, unlike MPAndroidChart,
     * which builds a DashPathEffect from all three values.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { mDash = new float[]{lineLength, spaceLength}; }
    /**
     * Empty body: nothing is stored, unlike MPAndroidChart, which sets a dash effect for the
     * highlight lines.
     */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { }
    public void setFillFormatter(com.github.mikephil.charting.formatter.IFillFormatter formatter) { mFillFormatter = formatter; }
    public void setFillDrawable(android.graphics.drawable.Drawable drawable) { mFillDrawable = drawable; }
    public float[] getDash() { return mDash; }
}
