// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Charts with an x axis and two y axes; a visible x range smaller than the data can be dragged. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft, mAxisRight;
    /**
     * The scale, pinch-zoom and double-tap flags are only stored, and onTouchEvent never zooms.
     * MPAndroidChart zooms with pinch and double tap when these are enabled.
     */
    protected boolean mDragEnabled = true, mScaleXEnabled = true, mScaleYEnabled = true, mPinchZoomEnabled;
    /**
     * Nothing in this stub reads mAutoScaleMinMax. In MPAndroidChart it rescales the y axes to the
     * visible values while scrolling.
     */
    protected boolean mDrawGridBackground, mHighlightPerDragEnabled = true, mDoubleTapToZoomEnabled = true, mAutoScaleMinMax;
    protected int mGridBackColor = 0xFFF0F0F0;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE, mLowestVisibleX = Float.NaN;
    private float mLastTouchX, mDownX;
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mHighlighter = new ChartHighlighter<>(this);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackColor = color; }
    /** The pixel position of an entry. */
    public com.github.mikephil.charting.utils.MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return com.github.mikephil.charting.utils.MPPointF.getInstance(getPixelX(e.getX()), getPixelY(e.getY(), axis));
    }

    /**
     * The colour is ignored here. MPAndroidChart sets the border paint's colour.
     */
    public void setBorderColor(int color) { }
    public com.github.mikephil.charting.utils.MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return com.github.mikephil.charting.utils.MPPointD.getInstance(getPixelX(x), getPixelY(y, axis));
    }
    /**
     * The flag is ignored, so no border is drawn. MPAndroidChart draws a rectangle around the
     * content area when it is enabled.
     */
    public void setDrawBorders(boolean enabled) { }
    /**
     * The count is ignored, so values are always drawn. MPAndroidChart stops drawing values once
     * more entries are visible than this count.
     */
    public void setMaxVisibleValueCount(int count) { }
    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMax = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }
    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXRangeMaximum = maxXRange; invalidate(); }
    /**
     * The minimum range is dropped. MPAndroidChart also uses it to limit how far the view can zoom
     * in.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) { setVisibleXRangeMaximum(maxXRange); }
    public void moveViewToX(float xValue) { mLowestVisibleX = xValue; invalidate(); }
    /** The highest y of the left axis's shown range. */
    public float getYMax() { return mAxisLeft.getAxisMaximum(); }
    public float getXChartMax() { return mXAxis.getAxisMaximum(); }
    public float getXChartMin() { return mXAxis.getAxisMinimum(); }
    public float getLowestVisibleX() { return visibleMin(); }
    public float getHighestVisibleX() { return visibleMin() + visibleRange(); }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // Both y axes span all data sets, and their lower bound is pulled down to zero.
        // MPAndroidChart computes each axis only from the sets that depend on it and does not
        // force zero by default.
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        if (Float.isNaN(mLowestVisibleX)) mLowestVisibleX = mXAxis.getAxisMinimum();
    }

    protected float visibleRange() {
        return Math.min(mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(), mVisibleXRangeMaximum);
    }

    protected float visibleMin() {
        float min = mXAxis.getAxisMinimum(), max = mXAxis.getAxisMaximum() - visibleRange();
        float low = Float.isNaN(mLowestVisibleX) ? min : mLowestVisibleX;
        return Math.max(min, Math.min(max, low));
    }

    public float getPixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - visibleMin()) / visibleRange() * mViewPortHandler.contentWidth();
    }

    public float getPixelY(float y, YAxis.AxisDependency axis) {
        YAxis a = getAxis(axis);
        float range = a.getAxisMaximum() - a.getAxisMinimum();
        return mViewPortHandler.contentBottom() - (y - a.getAxisMinimum()) / range * mViewPortHandler.contentHeight();
    }

    public float valueForTouchX(float px) {
        return visibleMin() + (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * visibleRange();
    }

    @Override
    protected void calculateOffsets() {
        float label = Utils.convertDpToPixel(mXAxis.getTextSize() + 6f);
        float left = Utils.convertDpToPixel(mExtraLeft) + (mAxisLeft.isEnabled() && mAxisLeft.getLabelCount() > 0 ? label * 2.5f : 10f);
        float right = Utils.convertDpToPixel(mExtraRight) + (mAxisRight.isEnabled() ? label * 2.5f : 10f);
        float top = Utils.convertDpToPixel(mExtraTop) + 10f, bottom = Utils.convertDpToPixel(mExtraBottom) + 10f;
        if (mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP) bottom += label; else if (mXAxis.isEnabled()) top += label;
        if (mLegend.isEnabled() && !mLegend.isLegendCustom() || mLegend.isEnabled() && mLegend.getEntries().length > 0) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += legendHeight(); else bottom += legendHeight();
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mDrawGridBackground) {
            mAxisPaint.setStyle(Paint.Style.FILL);
            mAxisPaint.setColor(mGridBackColor);
            canvas.drawRect(mViewPortHandler.getContentRect(), mAxisPaint);
        }
        drawYAxis(canvas, mAxisLeft, mViewPortHandler.contentLeft(), Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, mViewPortHandler.contentRight(), Paint.Align.LEFT);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.contentLeft() - 20, 0, mViewPortHandler.contentRight() + 20, getHeight());
        if (mRenderer != null) mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
    }

    private void styleLine(int color, float width, float[] dash) {
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setColor(color);
        mAxisPaint.setStrokeWidth(width);
        mAxisPaint.setPathEffect(dash == null ? null : new DashPathEffect(dash, 0));
    }

    private void styleText(int color, float size, Paint.Align align) {
        mAxisPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setPathEffect(null);
        mAxisPaint.setColor(color);
        mAxisPaint.setTextSize(Utils.convertDpToPixel(size));
        mAxisPaint.setTextAlign(align);
    }

    protected void drawYAxis(Canvas c, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        int n = axis.getLabelCount();
        // The labels split the axis range evenly. MPAndroidChart picks rounded intervals unless
        // label count forcing is on.
        float min = axis.getAxisMinimum(), step = (axis.getAxisMaximum() - min) / (n - 1);
        for (int i = 0; i < n; i++) {
            float v = min + i * step, y = getPixelY(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                styleLine(axis.getGridColor(), 1f, axis.getGridDash());
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                styleText(axis.getTextColor(), axis.getTextSize(), align);
                c.drawText(axis.getValueFormatter().getAxisLabel(v, axis), align == Paint.Align.RIGHT ? x - 6f : x + 6f, y + 8f, mAxisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            styleLine(axis.getAxisLineColor(), 2f, null);
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }

    protected void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float base = top ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        int n = mXAxis.getLabelCount();
        float min = visibleMin(), range = visibleRange(), step = mXAxis.isForceLabelsEnabled() ? range / (n - 1) : roundStep(range / n);
        if (mXAxis.isGranularityEnabled()) step = Math.max(mXAxis.getGranularity(), Math.round(step / mXAxis.getGranularity()) * mXAxis.getGranularity());
        float first = mXAxis.isForceLabelsEnabled() ? min : (float) Math.ceil(min / step) * step;
        for (float v = first; v <= min + range + 1e-4f; v += step) {
            float x = getPixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                styleLine(mXAxis.getGridColor(), 1f, mXAxis.getGridDash());
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                styleText(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
                float y = top ? base - 8f : base + mAxisPaint.getTextSize() + 4f;
                c.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), x, y, mAxisPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            styleLine(mXAxis.getAxisLineColor(), 2f, null);
            c.drawLine(mViewPortHandler.contentLeft(), base, mViewPortHandler.contentRight(), base, mAxisPaint);
        }
    }

    /** Unforced labels stand at a round step (1, 2 or 5 times a power of ten) on its multiples. */
    private static float roundStep(float raw) {
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float digit = raw / magnitude;
        return magnitude * (digit <= 1 ? 1 : digit <= 2 ? 2 : digit <= 5 ? 5 : 10);
    }

    @Override
    protected float[] markerPosition(Highlight h, Entry e) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return new float[]{getPixelX(e.getX()), getPixelY(e.getY(), set.getAxisDependency())};
    }

    /** A tap highlights the nearest value; a horizontal drag moves a narrowed visible range. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && visibleRange() < mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) {
                    float dx = (event.getX() - mLastTouchX) / mViewPortHandler.contentWidth() * visibleRange();
                    mLowestVisibleX = visibleMin() - dx;
                    invalidate();
                } else if (mHighlightPerDragEnabled) {
                    highlightValue(mHighlighter.getHighlight(event.getX(), event.getY()));
                }
                mLastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // A repeated tap on the same value keeps it highlighted. MPAndroidChart clears the
                // highlight when the already highlighted value is tapped again.
                if (mHighLightPerTapEnabled && Math.abs(event.getX() - mDownX) < 10f) {
                    highlightValue(mHighlighter.getHighlight(event.getX(), event.getY()));
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
