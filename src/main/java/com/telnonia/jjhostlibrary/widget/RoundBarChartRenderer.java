/*
 * Replaces MPAndroidChart's square bar drawing with rounded rectangles, while BarChartRenderer
 * still decides each bar's rectangle and paint.
 */
package com.telnonia.jjhostlibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the step bars with round ends, the radius half the bar's width.
 */
public class RoundBarChartRenderer extends BarChartRenderer {

    public RoundBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas c, RectF rect, Paint paint) {
        // Half the width as radius rounds each short end into a semicircle: a 20px-wide bar gets
        // radius 10.
        float radius = rect.width() / 2f;
        c.drawRoundRect(rect, radius, radius, paint);
    }
}
