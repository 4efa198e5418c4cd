// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawBarShadow, mDrawValueAboveBar = true, mFitBars;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        setHighlighter(new BarHighlighter(this));
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mData != null && mFitBars) {
            mXAxis.calculate(mData.getXMin() - mData.getBarWidth() / 2f, mData.getXMax() + mData.getBarWidth() / 2f);
        }
    }

    /** The pixel bounds of an entry's bar. */
    public void getBarBounds(com.github.mikephil.charting.data.BarEntry e, android.graphics.RectF outputRect) {
        float half = mData.getBarWidth() / 2f;
        // Always maps through the left axis; the library uses the axis of the entry's data set.
        outputRect.set(getPixelX(e.getX() - half), getPixelY(Math.max(0, e.getY()), com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT),
                getPixelX(e.getX() + half), getPixelY(Math.min(0, e.getY()), com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT));
    }

    @Override public BarData getBarData() { return mData; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }
}
