/*
 * For non-stacked sets, drawDataSet replaces the library's bar drawing. Each bar's rectangle spans
 * the entry's x plus and minus half the bar width, and runs between the entry's y and 0. The bar
 * is filled with the chosen colour and the corner radius from cornerRadius. An outline is added
 * only after setHighlightWidth has set a width above 0 and the entry's x is highlighted on the
 * chart. Its colour comes from setHighlightColor.
 */
package com.telnonia.sport.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bars of the day chart: each bar in the colour its entry carries (its data, "#rrggbb"), else the
 * set's colour, with the set's rounded tops (stacked bars: one colour per segment); highlighted bars get an outline of the highlight colour
 * and width.
 */
public class SportBarRenderer extends BarChartRenderer {
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float highlightWidth;

    public SportBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        highlightPaint.setStyle(Paint.Style.STROKE);
    }

    public void setHighlightColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        highlightPaint.setColor(Color.parseColor(color));
    }

    public void setHighlightWidth(int width) {
        // The width is stored as given; the drawn stroke is a tenth of it, so 20 gives a 2 px
        // outline.
        highlightWidth = width;
    }

    /**
     * Sets other than SportBarDataSet get radius 0, which draws square corners.
     */
    protected float cornerRadius(IBarDataSet dataSet) {
        return dataSet instanceof SportBarDataSet ? ((SportBarDataSet) dataSet).getBarCornerRadius() : 0f;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        if (dataSet.isStacked()) {
            // stacked bars keep one colour per segment
            super.drawDataSet(c, dataSet, index);
            return;
        }
        // The bar width is in x-axis units: a width of 0.8 gives half = 0.4, so the bar at x = 3
        // spans 2.6 to 3.4 before conversion to pixels.
        float half = mChart.getBarData().getBarWidth() / 2f, radius = cornerRadius(dataSet);
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            Object color = e.getData();
            // Null, empty or non-string data falls back to the set's colour for index j.
            mRenderPaint.setColor(color instanceof String && !TextUtils.isEmpty((String) color)
                    ? Color.parseColor((String) color) : dataSet.getColor(j));
            // Only the positive part is animated. For y = 100 at phase 0.5 the bar runs from 50
            // down to 0. For y = -20 it runs from 0 to -20 with no animation.
            mBarRect.set(mChart.getPixelX(e.getX() - half), mChart.getPixelY(Math.max(0, e.getY() * mAnimator.getPhaseY()), dataSet.getAxisDependency()),
                    mChart.getPixelX(e.getX() + half), mChart.getPixelY(Math.min(0, e.getY()), dataSet.getAxisDependency()));
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint);
            if (highlightWidth > 0 && isHighlighted(e)) {
                highlightPaint.setStrokeWidth(highlightWidth / 10f);
                c.drawRoundRect(new RectF(mBarRect), radius, radius, highlightPaint);
            }
        }
    }

    private boolean isHighlighted(BarEntry e) {
        // If mChart is not a Chart, highlights stays null and no bar is outlined.
        Highlight[] highlights = mChart instanceof com.github.mikephil.charting.charts.Chart
                ? ((com.github.mikephil.charting.charts.Chart<?>) mChart).getHighlighted() : null;
        if (highlights == null) return false;
        // Matching is by x alone, so a highlight at some x outlines the bar at that x in every
        // non-stacked set.
        for (Highlight h : highlights) if (h.getX() == e.getX()) return true;
        return false;
    }
}
