// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.components;

/**
 * Stores y-axis settings; the zero line, inversion, label position and top/bottom space are kept
 * with no getters, whereas MPAndroidChart exposes them and uses them when drawing.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine, mInverted;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    private float mSpacePercentTop = 10f, mSpacePercentBottom = 10f;

    public YAxis() { this(AxisDependency.LEFT); }
    public YAxis(AxisDependency axis) { mAxisDependency = axis; }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setDrawZeroLine(boolean b) { mDrawZeroLine = b; }
    public void setInverted(boolean b) { mInverted = b; }
    public void setPosition(YAxisLabelPosition pos) { mPosition = pos; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }
    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }
    public void setStartAtZero(boolean b) { if (b) setAxisMinimum(0f); else resetAxisMinimum(); }
}
