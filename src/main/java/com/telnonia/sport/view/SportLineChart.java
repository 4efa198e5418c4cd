/*
 * Extends LineChart to paint shaded horizontal bands behind the chart and report their pixel
 * edges. setHighlightRange stores one band and invalidates the view. onDraw then paints each
 * stored band before the chart's own drawing and passes the band's two pixel y values to the
 * PointListener, if one is set.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.telnonia.sport.view.HighlightRange;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;

public class SportLineChart extends LineChart {

    private PointListener pointListener;
    /**
     * Each range's start and end are read as y values on the left axis, not as x indices.
     */
    public ArrayList<HighlightRange> highlightRanges = new ArrayList<>();


    public SportLineChart(Context context) {
        super(context);
    }

    public SportLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SportLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void drawHighlights(Canvas canvas) {
        if (highlightRanges.isEmpty()) return;

        Paint paint = new Paint();
        for (HighlightRange range : highlightRanges) {
            // The band spans the whole x range; its corners are the pixels of (xChartMin, start)
            // and (xChartMax, end).
            MPPointD pixelPosition1 = getPixelForValues(getXChartMin(), range.getStart(), YAxis.AxisDependency.LEFT);

            MPPointD pixelPosition2 = getPixelForValues(getXChartMax(), range.getEnd(), YAxis.AxisDependency.LEFT);

            paint.setColor(range.getColor());
            RectF rectF = new RectF((float)pixelPosition1.x, (float)pixelPosition1.y, (float)pixelPosition2.x, (float)pixelPosition2.y);
            canvas.drawRect(rectF, paint);

            // This runs on every draw, so the listener may receive the same values many times.
            if (pointListener != null) {
                pointListener.onRangeChanged((float)pixelPosition1.y, (float)pixelPosition2.y);
            }
        }
    }

    public void setHighlightRange(int startIndex, int endIndex) {
        // Any earlier bands are dropped, so this method leaves exactly one band stored.
        highlightRanges.clear();
        ArrayList<HighlightRange> ranges = new ArrayList<>();

        HighlightRange range = new HighlightRange(startIndex, endIndex, Color.parseColor("#EAFBF4"), false);
        ranges.add(range);
        highlightRanges.addAll(ranges);

        invalidate();
    }

    @Override
    protected void init() {
        super.init();

        // Adds half an x unit of room before the first value and after the last one.
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }

    public void setDrawBgColor(boolean drawBgColor) {
        // Intentionally does nothing.
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing before super.onDraw keeps the band underneath the chart's grid and lines.
        drawHighlights(canvas);
        super.onDraw(canvas);
    }

    public void setGetPointListener(PointListener listener) {
        pointListener = listener;
    }
}
