/*
 * BarChart that draws GainsMarkView markers itself and renders its bars with GainBarRenderer.
 * drawMarkers replaces the library's marker pass. For each current highlight it finds the entry
 * and skips entries beyond the animated part or outside the content area. It then refreshes the
 * marker with the entry and draws it at the highlight position. No marker is drawn until
 * setMyMarkerView supplies one.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;

public class SportGainBarChart extends BarChart {
    private GainsMarkView markerView;//marker view

    public SportGainBarChart(Context context) {
        super(context);
    }

    public SportGainBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SportGainBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void drawMarkers(Canvas canvas) {//绘制MyMarkerView
        if (markerView == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }
        for (int i = 0; i < mIndicesToHighlight.length; i++) {
            Highlight highlight = mIndicesToHighlight[i];
            IBarDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            // An entry is skipped when its index exceeds the entry count times the X animation
            // phase: with 10 entries at phase 0.5, indices above 5 get no marker.
            int deIndex = set.getEntryIndex(e);
            //确保在最大可见范围内绘制标记
            if (e == null || deIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                continue;
            }
            float[] pos = getMarkerPosition(highlight);
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;//视图的范围不在内容偏移区的范围内
            }
            markerView.refreshContent(e, highlight);
            // The marker is drawn at the highlight's pixel position; its getOffset lifts it by its
            // own height, so it sits just above the highlighted point.
            markerView.draw(canvas, pos[0], pos[1]);
        }
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new GainBarRenderer(this, mAnimator, mViewPortHandler);
        // Set after super.init, so this renderer and highlighter override the library defaults.
        setHighlighter(new BarHighlighter(this));

        // X轴两端各留半格
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }

    public void setMyMarkerView(GainsMarkView markerView) {
        this.markerView = markerView;//设置MyMarkerView
    }
}
