// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.IHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Base of the charts: holds the data, description, legend and marker, and draws them. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Description mDescription;
    protected Legend mLegend;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected IHighlighter mHighlighter;
    protected IMarker mMarker;
    /**
     * The listener is only stored and never called in this stub. MPAndroidChart reports gesture
     * start and end, taps, flings and scaling to it.
     */
    protected com.github.mikephil.charting.listener.OnChartGestureListener mGestureListener;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true, mDrawMarkers = true, mHighLightPerTapEnabled = true;
    protected String mNoDataText = "No chart data available.";
    protected float mExtraTop, mExtraRight, mExtraBottom, mExtraLeft, mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { super(context); init(); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(this);
        mViewPortHandler = new ViewPortHandler();
        mDescription = new Description();
        mLegend = new Legend();
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) data.notifyDataChanged();
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }
    public abstract void notifyDataSetChanged();
    public void clear() { mData = null; mIndicesToHighlight = null; invalidate(); }
    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    public void setDescription(Description desc) { mDescription = desc; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    /**
     * The coefficient is stored unchecked and never used. MPAndroidChart clamps it to the range 0
     * to 0.999 and applies it to fling deceleration.
     */
    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left; mExtraTop = top; mExtraRight = right; mExtraBottom = bottom;
    }
    public void setExtraTopOffset(float offset) { mExtraTop = offset; }
    public void setExtraBottomOffset(float offset) { mExtraBottom = offset; }
    public void setExtraLeftOffset(float offset) { mExtraLeft = offset; }
    public void setExtraRightOffset(float offset) { mExtraRight = offset; }
    /**
     * The call is ignored, so scrolling stops when the finger lifts. MPAndroidChart keeps
     * scrolling after a fling when deceleration is enabled.
     */
    public void setDragDecelerationEnabled(boolean enabled) { }
    public void setHardwareAccelerationEnabled(boolean enabled) { setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null); }
    public void setOnChartGestureListener(com.github.mikephil.charting.listener.OnChartGestureListener l) { mGestureListener = l; }
    public com.github.mikephil.charting.listener.OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public IMarker getMarker() { return mMarker; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }
    public void setHighlighter(IHighlighter highlighter) { mHighlighter = highlighter; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis, Easing.Linear); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { mAnimator.animateY(durationMillis, easing); }
    /**
     * This only redraws and runs no animation. MPAndroidChart animates the x phase over the given
     * duration.
     */
    public void animateX(int durationMillis) { invalidate(); }
    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    /** Highlights the given values (null clears), with the listener told and the marker refreshed. */
    public void highlightValues(Highlight[] highs) {
        // The selection listener is told of every change here. MPAndroidChart's
        // highlightValues(Highlight[]) sets the highlights without calling the listener.
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        if (mSelectionListener != null) {
            Entry e = mIndicesToHighlight == null ? null : entryFor(mIndicesToHighlight[0]);
            if (e == null) mSelectionListener.onNothingSelected(); else mSelectionListener.onValueSelected(e, mIndicesToHighlight[0]);
        }
        invalidate();
    }

    /**
     * This reaches the listener through highlightValues. MPAndroidChart's single-argument
     * highlightValue passes callListener as false, so its listener is not called.
     */
    public void highlightValue(Highlight high) { highlightValues(high == null ? null : new Highlight[]{high}); }
    public void highlightValue(float x, int dataSetIndex) { highlightValue(new Highlight(x, Float.NaN, dataSetIndex)); }

    protected Entry entryFor(Highlight h) {
        if (mData == null) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    protected abstract void calculateOffsets();
    protected abstract void drawChart(Canvas canvas);
    protected abstract float[] markerPosition(Highlight h, Entry e);

    @Override
    protected void onDraw(Canvas canvas) {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    public boolean isDrawMarkersEnabled() { return mDrawMarkers; }

    /** Whether values are highlighted now. */
    public boolean valuesToHighlight() { return mIndicesToHighlight != null && mIndicesToHighlight.length > 0; }

    /** The pixel position a highlight's marker is drawn at. */
    protected float[] getMarkerPosition(Highlight h) {
        Entry e = entryFor(h);
        return e == null ? new float[]{h.getDrawX(), h.getDrawY()} : markerPosition(h, e);
    }

    /** Draws the marker at each highlighted value. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = entryFor(h);
            if (e == null) continue;
            float[] pos = markerPosition(h, e);
            h.setDraw(pos[0], pos[1]);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    protected void drawDescription(Canvas c) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null) return;
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(Utils.convertDpToPixel(mDescription.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(mDescription.getText(), getWidth() - mViewPortHandler.getContentRect().right * 0 - 8f, getHeight() - 8f, mTextPaint);
    }

    /** The legend's entries: the custom ones, else one per data set (or per slice of a pie). */
    protected LegendEntry[] legendEntries() {
        if (mLegend.isLegendCustom()) return mLegend.getEntries();
        java.util.List<LegendEntry> list = new java.util.ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            LegendEntry e = new LegendEntry();
            e.label = set.getLabel();
            e.formColor = set.getColor();
            list.add(e);
        }
        return list.toArray(new LegendEntry[0]);
    }

    protected float legendHeight() {
        return mLegend.isEnabled() ? Utils.convertDpToPixel(Math.max(mLegend.getTextSize(), mLegend.getFormSize()) + 8f) : 0f;
    }

    protected void drawLegend(Canvas c) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) return;
        LegendEntry[] entries = legendEntries();
        float form = Utils.convertDpToPixel(mLegend.getFormSize()), space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        mTextPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float total = 0;
        for (LegendEntry e : entries) total += form + space + (e.label == null ? 0 : mTextPaint.measureText(e.label)) + space;
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER: x = (getWidth() - total) / 2f; break;
            case RIGHT: x = getWidth() - total - space; break;
            default: x = space;
        }
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? legendHeight() / 2f : getHeight() - legendHeight() / 2f;
        for (LegendEntry e : entries) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(e.formColor);
            Legend.LegendForm shape = e.form == null || e.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : e.form;
            if (shape == Legend.LegendForm.CIRCLE) c.drawCircle(x + form / 2f, y, form / 2f, p);
            else if (shape != Legend.LegendForm.EMPTY && shape != Legend.LegendForm.NONE) c.drawRect(x, y - form / 2f, x + form, y + form / 2f, p);
            x += form + space;
            if (e.label != null) {
                mTextPaint.setColor(mLegend.getTextColor());
                c.drawText(e.label, x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
                x += mTextPaint.measureText(e.label) + space;
            }
        }
    }
}
