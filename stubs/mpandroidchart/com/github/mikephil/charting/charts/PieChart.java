// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/** Slices in proportion to their values, with an optional hole, labels and percent values. */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues, mDrawHole = true, mDrawEntryLabels = true, mRotateEnabled = true;
    private float mHoleRadiusPercent = 50f, mTransparentCircleRadiusPercent = 55f, mRotationAngle = 270f;
    private int mHoleColor = Color.WHITE, mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private CharSequence mCenterText = "";
    private final RectF mCircleBox = new RectF();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    /**
     * The colour and alpha setters are ignored, and the stored transparent circle radius is never
     * drawn. MPAndroidChart draws a translucent ring around the hole.
     */
    public void setTransparentCircleColor(int color) { }
    public void setTransparentCircleAlpha(int alpha) { }
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    /**
     * The flag is stored, but touch never turns the pie. MPAndroidChart rotates it by drag when
     * rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { mEntryLabelTextSize = size; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    /**
     * Disabling clears the text itself, so enabling again shows nothing. MPAndroidChart keeps the
     * text and only hides it.
     */
    public void setDrawCenterText(boolean enabled) { if (!enabled) mCenterText = ""; }

    @Override
    public void notifyDataSetChanged() { }

    @Override
    protected void calculateOffsets() {
        float legend = mLegend.isEnabled() ? legendHeight() : 0f;
        float w = getWidth(), h = getHeight() - legend;
        float d = Math.min(w, h) - Utils.convertDpToPixel(mExtraTop + mExtraBottom) - 20f;
        float cx = w / 2f, cy = Utils.convertDpToPixel(mExtraTop) + 10f + d / 2f;
        if (mLegend.isEnabled() && mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP) cy += legend;
        mCircleBox.set(cx - d / 2f, cy - d / 2f, cx + d / 2f, cy + d / 2f);
    }

    @Override
    protected void drawChart(Canvas c) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0) return;
        float angle = mRotationAngle, phase = mAnimator.getPhaseY();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f * phase;
            mSlicePaint.setColor(set.getColor(i));
            // The slice space is taken off the sweep as degrees. MPAndroidChart treats it as a gap
            // width measured in pixels between slices.
            c.drawArc(mCircleBox, angle, Math.max(0f, sweep - set.getSliceSpace()), true, mSlicePaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float r = mCircleBox.width() / 2f * (mDrawHole ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.65f);
            float x = mCircleBox.centerX() + (float) Math.cos(mid) * r, y = mCircleBox.centerY() + (float) Math.sin(mid) * r;
            float value = mUsePercentValues ? e.getY() / sum * 100f : e.getY();
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
                c.drawText(set.getValueFormatter().getPieLabel(value, e), x, y, mTextPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(Utils.convertDpToPixel(mEntryLabelTextSize));
                c.drawText(e.getLabel(), x, y + mTextPaint.getTextSize(), mTextPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mSlicePaint.setColor(mHoleColor);
            c.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), mCircleBox.width() / 2f * mHoleRadiusPercent / 100f, mSlicePaint);
            if (mCenterText.length() > 0) {
                mTextPaint.setColor(Color.BLACK);
                c.drawText(mCenterText.toString(), mCircleBox.centerX(), mCircleBox.centerY(), mTextPaint);
            }
        }
    }

    @Override
    protected LegendEntry[] legendEntries() {
        if (mLegend.isLegendCustom()) return mLegend.getEntries();
        List<LegendEntry> list = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            LegendEntry e = new LegendEntry();
            e.label = set.getEntryForIndex(i).getLabel();
            e.formColor = set.getColor(i);
            list.add(e);
        }
        return list.toArray(new LegendEntry[0]);
    }

    @Override
    protected float[] markerPosition(Highlight h, Entry e) { return new float[]{mCircleBox.centerX(), mCircleBox.centerY()}; }

    @Override
    protected Entry entryFor(Highlight h) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int i = (int) h.getX();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }

    /** A tap on a slice highlights that slice's index. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) return false;
        // Taps highlight even when highlight per tap is disabled, and a repeated tap does not
        // clear the highlight. MPAndroidChart honours that setting and toggles the highlight off.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mCircleBox.centerX(), dy = event.getY() - mCircleBox.centerY();
            if (Math.hypot(dx, dy) > mCircleBox.width() / 2f) { highlightValues(null); return true; }
            float a = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
            a = ((a % 360f) + 360f) % 360f;
            IPieDataSet set = mData.getDataSet();
            float sum = mData.getYValueSum(), acc = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                acc += set.getEntryForIndex(i).getY() / sum * 360f;
                if (a <= acc) { highlightValue(new Highlight(i, set.getEntryForIndex(i).getY(), 0)); break; }
            }
        }
        return true;
    }
}
