/*
 * setData stores the series and recomputes the pixel points from the current height, and
 * onSizeChanged recomputes them once the view has a real size and reports the selection again. The
 * horizontal scroll is a single offset in pixels, with record i drawn at centre + i * spacing -
 * offset, so offset / spacing is the selected index. Touch moves change only the offset. Lifting
 * the finger rounds it to a whole record through scrollToIndex, which is the one place that
 * notifies the scale listener.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Sideways-dragged chart of weighings: the weights as a line in the upper band, the body fat rates
 * as a line in the lower band, and each record's day and time below. The record under the centre
 * is the selected one; when a drag ends the chart settles on the nearest record and reports it.
 * Point positions are kept as y pixels so that overlay views (the indicator, the target line) can
 * be placed on them.
 */
public class ScrollChartView extends View {

    public interface OnScaleListener {
        void onScale(int index);
    }

    /** A drawn point: its record index and its y position in pixels. */
    public static class ChartPoint {
        public int index;
        public float value;

        ChartPoint(int index, float value) {
            this.index = index;
            this.value = value;
        }
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Horizontal gap between adjacent records, 50 dp in pixels; it also converts the offset to an
     * index.
     */
    private final float spacing;
    private List<String> timeLabels = new ArrayList<>();
    private List<String> dayLabels = new ArrayList<>();
    private List<Float> weights = new ArrayList<>();
    private List<Float> rates = new ArrayList<>();
    /**
     * Weight points in pixel y, one per weight and in the same order; getList returns this list
     * itself, and computePoints clears and refills it on every run.
     */
    private final List<ChartPoint> list = new ArrayList<>();
    private final List<ChartPoint> rateList = new ArrayList<>();
    /**
     * Target bounds in weight units; a value of 0 or less leaves the range untouched.
     */
    private float targetMax;
    private float targetMin;
    /**
     * Scroll position in pixels, from 0 for the first record up to (count - 1) * spacing for the
     * last.
     */
    private float offset;
    private float lastX;
    private OnScaleListener onScaleListener;

    public ScrollChartView(Context context) {
        this(context, null);
    }

    public ScrollChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spacing = 50 * density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#999999"));
    }

    public void setData(List<String> timeLabels, List<String> dayLabels, List<Float> weights, List<Float> rates, float targetMax, float targetMin) {
        this.timeLabels = timeLabels;
        this.dayLabels = dayLabels;
        this.weights = weights;
        this.rates = rates;
        this.targetMax = targetMax;
        this.targetMin = targetMin;
        computePoints();
        invalidate();
    }

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }

    public List<ChartPoint> getList() {
        return list;
    }

    public List<ChartPoint> getRateList() {
        return rateList;
    }

    public float getTargetTopPoint() {
        return weightY(targetMax);
    }

    public float getTargetBottomPoint() {
        return weightY(targetMin);
    }

    /**
     * Clamps the index to the data, then places the offset exactly on that record and reports it;
     * with 5 records, 7 becomes 4 and the offset becomes 4 * spacing.
     */
    public void scrollToIndex(int index) {
        if (weights.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(index, weights.size() - 1));
        offset = index * spacing;
        invalidate();
        if (onScaleListener != null) {
            onScaleListener.onScale(index);
        }
    }

    /**
     * Returns {lo, hi} over all weights and any positive targets, widened by 1 each way when the
     * span is under 1 so the band never collapses; weights 60 and 60.4 give {59, 61.4}.
     */
    private float[] weightRange() {
        float hi = Float.MIN_VALUE, lo = Float.MAX_VALUE;
        for (float w : weights) {
            hi = Math.max(hi, w);
            lo = Math.min(lo, w);
        }
        // A target bound of 0 is "no target" and does not widen the range.
        if (targetMax > 0) hi = Math.max(hi, targetMax);
        if (targetMin > 0) lo = Math.min(lo, targetMin);
        if (hi - lo < 1) {
            hi += 1;
            lo -= 1;
        }
        return new float[]{lo, hi};
    }

    // Weights use the band from 10% to 55% of the height, rates the band from 60% to 80%.
    private float weightY(float value) {
        if (weights.isEmpty()) {
            return 0;
        }
        float[] range = weightRange();
        // With range {59, 61.4} on a 220-pixel view, 61.4 maps to 22 (10%) and 59 maps to 121
        // (55%), so heavier weights sit higher.
        return getHeight() * (0.10f + 0.45f * (range[1] - value) / (range[1] - range[0]));
    }

    /**
     * Rates are scaled against their own minimum and maximum, with the span floored at 1; rates 20
     * and 25 on a height of 220 put 25 at 132 (60%) and 20 at 176 (80%).
     */
    private float rateY(float value) {
        float hi = 0, lo = Float.MAX_VALUE;
        for (float r : rates) {
            hi = Math.max(hi, r);
            lo = Math.min(lo, r);
        }
        float span = Math.max(hi - lo, 1);
        return getHeight() * (0.60f + 0.20f * (hi - value) / span);
    }

    /**
     * Rebuilds both point lists from scratch; the y values depend on getHeight, so points computed
     * before layout all sit at 0 and must be computed again.
     */
    private void computePoints() {
        list.clear();
        rateList.clear();
        for (int i = 0; i < weights.size(); i++) {
            list.add(new ChartPoint(i, weightY(weights.get(i))));
        }
        for (int i = 0; i < rates.size(); i++) {
            rateList.add(new ChartPoint(i, rateY(rates.get(i))));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; the height asks for 220 dp unless the parent caps or
        // fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (220 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computePoints();
        // Points reported before the first layout had no height; report the selection again.
        if (!weights.isEmpty()) {
            // Deferred with post so it runs after the current layout pass rather than inside it.
            post(() -> scrollToIndex(Math.round(offset / spacing)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops the parent from taking the drag as its own scroll while the chart follows
                // the finger.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left (x decreasing) raises the offset and brings later records to the
                // centre; the offset is clamped between the first and last record, so it stays 0
                // with no data.
                offset = Math.max(0, Math.min(offset + lastX - event.getX(), (weights.size() - 1) * spacing));
                lastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the nearest record: an offset of 1.6 * spacing rounds to index 2.
                scrollToIndex(Math.round(offset / spacing));
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Record i is drawn at centre + i * spacing - offset, so the selected record sits at the
        // horizontal centre.
        float centre = getWidth() / 2f;
        drawLine(canvas, list, Color.parseColor("#008DF0"), centre);
        drawLine(canvas, rateList, Color.parseColor("#F1C847"), centre);
        for (int i = 0; i < weights.size(); i++) {
            float x = centre + i * spacing - offset;
            // A label is drawn only where one exists, so label lists shorter than the weights
            // leave later records unlabelled; days sit at 90% of the height, times at 98%.
            if (i < dayLabels.size()) canvas.drawText(String.valueOf(dayLabels.get(i)), x, getHeight() * 0.90f, textPaint);
            if (i < timeLabels.size()) canvas.drawText(String.valueOf(timeLabels.get(i)), x, getHeight() * 0.98f, textPaint);
        }
    }

    private void drawLine(Canvas canvas, List<ChartPoint> points, int color, float centre) {
        linePaint.setColor(color);
        for (int i = 0; i < points.size(); i++) {
            float x = centre + i * spacing - offset;
            // Each point is a dot 1.5 times the stroke width, joined by a segment to the previous
            // point one spacing to the left.
            canvas.drawCircle(x, points.get(i).value, linePaint.getStrokeWidth() * 1.5f, linePaint);
            if (i > 0) {
                canvas.drawLine(x - spacing, points.get(i - 1).value, x, points.get(i).value, linePaint);
            }
        }
    }
}
