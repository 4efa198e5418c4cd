// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true, mForceLabels;
    protected boolean mCustomAxisMin, mCustomAxisMax, mGranularityEnabled;
    protected int mLabelCount = 6, mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY;
    protected float mAxisMinimum, mAxisMaximum, mGranularity = 1f, mSpaceMin, mSpaceMax, mAxisLineWidth = 1f, mGridLineWidth = 1f;
    protected boolean mCenterAxisLabels;
    protected float[] mGridDash;

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter != null ? mAxisValueFormatter : new DefaultValueFormatter(0);
    }
    public void setDrawGridLines(boolean b) { mDrawGridLines = b; }
    public void setDrawAxisLine(boolean b) { mDrawAxisLine = b; }
    public void setDrawLabels(boolean b) { mDrawLabels = b; }
    public void setGridColor(int c) { mGridColor = c; }
    public void setGridLineWidth(float w) { mGridLineWidth = w; }
    public void setAxisLineColor(int c) { mAxisLineColor = c; }
    public void setAxisLineWidth(float w) { mAxisLineWidth = w; }
    public void setLabelCount(int count) { setLabelCount(count, false); }
    public void setLabelCount(int count, boolean force) { mLabelCount = Math.max(2, Math.min(25, count)); mForceLabels = force; }
    public int getLabelCount() { return mLabelCount; }
    public boolean isForceLabelsEnabled() { return mForceLabels; }
    public void setGranularity(float g) { mGranularity = g; mGranularityEnabled = true; }
    public void setGranularityEnabled(boolean b) { mGranularityEnabled = b; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public void resetAxisMinimum() { mCustomAxisMin = false; }
    public void resetAxisMaximum() { mCustomAxisMax = false; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setSpaceMin(float s) { mSpaceMin = s; }
    public void setSpaceMax(float s) { mSpaceMax = s; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }
    /**
     * The phase argument is ignored and only length and space are kept as an array, unlike
     * MPAndroidChart, which builds a DashPathEffect from all three values.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { mGridDash = new float[]{lineLength, spaceLength}; }

    /** Sets the shown range from the data's range, unless fixed by the caller. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
        // Data 5..5 with no spacing gives 5..6 here, while MPAndroidChart widens a zero range by
        // one on each side, giving 4..6.
        if (max <= min) max = min + 1f;
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public int getGridColor() { return mGridColor; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public float[] getGridDash() { return mGridDash; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }
    public float getGranularity() { return mGranularity; }
}
