// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each bar, and each stack segment of a stacked bar in the set's colour for that segment. */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.isVisible()) drawDataSet(c, set, i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        float phase = mAnimator.getPhaseY();
        applyValueTextStyle(dataSet);
        // Unlike the library, which skips bars outside the viewport, applies the X animation phase
        // and draws labels in a separate drawValues pass, this draws every entry and its label
        // here.
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            float left = mChart.getPixelX(e.getX() - half), right = mChart.getPixelX(e.getX() + half);
            float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
            // Stack segments pile up from zero in order, negatives included; the library stacks
            // negative values downward separately.
            float base = 0f;
            for (int k = 0; k < vals.length; k++) {
                mRenderPaint.setColor(dataSet.getColor(e.isStacked() ? k : j));
                float top = base + vals[k] * phase;
                mBarRect.set(left, mChart.getPixelY(Math.max(base, top), dataSet.getAxisDependency()), right,
                        mChart.getPixelY(Math.min(base, top), dataSet.getAxisDependency()));
                drawBar(c, mBarRect, mRenderPaint);
                base = top;
            }
            if (dataSet.isDrawValuesEnabled()) {
                c.drawText(dataSet.getValueFormatter().getBarLabel(e), (left + right) / 2f,
                        mChart.getPixelY(e.getY() * phase, dataSet.getAxisDependency()) - 4f, mValuePaint);
            }
        }
    }

    protected void drawBar(Canvas c, RectF rect, Paint paint) { c.drawRect(rect, paint); }
}
