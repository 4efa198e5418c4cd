/*
 * BarChart that paints coloured horizontal bands behind its bars. Each band in bgRanges spans the
 * full X range between two Y values on the left axis. onDraw paints the bands before the chart
 * itself, so the bars draw on top, and reports each band's pixel top and bottom to an optional
 * PointListener. setBgRanges and setBgRange replace the bands and invalidate, and init swaps in
 * SportBarRenderer and a BarHighlighter.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.telnonia.sport.view.HighlightRange;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class SportBarChart extends BarChart {

    /**
     * Public and mutable; direct edits show only on the next draw, while the setters invalidate on
     * their own.
     */
    public ArrayList<HighlightRange> bgRanges = new ArrayList<>();
    // bg paint
    private Paint bgPaint;
    //取值侦听
    private PointListener pointListener;
    private HighlightRange moreBg;


    public SportBarChart(Context context) {
        super(context);
    }

    public SportBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SportBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setAntiAlias(true);
        bgPaint.setTextSize(ScreenUtils.dpToPx(context, 12.0F));
        bgPaint.setColor(getResources().getColor(R.color.base_color_56));
    }

    @Override
    protected void init() {
        super.init();
        // The library's Chart constructors call init, so the renderer swap is in place whichever
        // constructor is used.
        mRenderer = new SportBarRenderer(this, mAnimator, mViewPortHandler);
        setHighlighter(new BarHighlighter(this));
        // X轴两端各留半格
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }

    /**
     * Casts the renderer set in init; replacing mRenderer with another type makes this throw
     * ClassCastException.
     */
    public SportBarRenderer getDataRenderer() {
        return (SportBarRenderer) mRenderer;
    }

    public HighlightRange getMoreBg() {
        return moreBg;
    }

    @Override
    protected void onDraw(Canvas canvas) {//画矩形筐
        drawBgRanges(canvas);
        super.onDraw(canvas);
    }

    private void drawBgRanges(Canvas canvas) {
        if (!bgRanges.isEmpty()) {
            Paint mPaint = new Paint();
            for (HighlightRange range : bgRanges
            ) {
                // Values are mapped to pixels through the left axis: (xChartMin, start) gives one
                // corner and (xChartMax, end) the opposite one.
                MPPointD from = getPixelForValues(getXChartMin(), range.getStart(), YAxis.AxisDependency.LEFT);//范围起始点
                MPPointD to = getPixelForValues(getXChartMax(), range.getEnd(), YAxis.AxisDependency.LEFT);//范围结束点
                mPaint.setColor(range.getColor());
                canvas.drawRect(new RectF((float) from.x, (float) from.y,
                                (float) to.x, (float) to.y),
                        mPaint);

                // Called once per band on every draw with the band's pixel y values, not only when
                // the bands change.
                if (pointListener != null) {
                    pointListener.onRangeChanged(((float) from.y), ((float) to.y));
                }
            }
        }
    }

    public void setBgRanges(List<HighlightRange> bgRanList) {
        bgRanges.clear();
        // Copies the elements into this chart's own list, so later additions or removals in the
        // caller's list have no effect, and then schedules a redraw.
        bgRanges.addAll(bgRanList);
        invalidate();
    }

    public void setBgRange(int start, int end) {
        bgRanges.clear();
        ArrayList<HighlightRange> addList = new ArrayList<>();
        // Replaces all bands with a single band from start to end in a fixed light colour.
        addList.add(new HighlightRange(start, end, Color.parseColor("#EAFBF4"), false));
        bgRanges.addAll(addList);
        invalidate();
    }

    public void setGetPointListener(PointListener listener) {
        this.pointListener = listener;
    }

    public void setDrawBgColor(boolean draw) {
    }

}
