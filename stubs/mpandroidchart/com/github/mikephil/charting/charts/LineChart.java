// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public LineData getLineData() { return mData; }

    @Override
    protected void init() {
        super.init();
        mRenderer = new DataRenderer(mAnimator, mViewPortHandler) {
            @Override
            public void drawData(Canvas c) {
                // Only lines, fills, circles and values are drawn. MPAndroidChart's LineChart also
                // draws highlight indicator lines through the highlighted value.
                for (int i = 0; i < mData.getDataSetCount(); i++) {
                    ILineDataSet set = mData.getDataSetByIndex(i);
                    if (set.isVisible() && set.getEntryCount() > 0) drawSet(c, set, mRenderPaint, mValuePaint, this);
                }
            }
        };
    }

    private void drawSet(Canvas c, ILineDataSet set, Paint paint, Paint valuePaint, DataRenderer r) {
        LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
        float phase = mAnimator.getPhaseY();
        Path path = new Path();
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            // Points are always joined by straight segments. MPAndroidChart draws cubic or stepped
            // lines when the data set's mode asks for them.
            float x = getPixelX(e.getX()), y = getPixelY(e.getY() * phase, set.getAxisDependency());
            if (j == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        if (set.isDrawFilledEnabled() && line != null) {
            Path fill = new Path(path);
            float bottom = mViewPortHandler.contentBottom();
            fill.lineTo(getPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
            fill.lineTo(getPixelX(set.getEntryForIndex(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(line.getFillColor());
            paint.setAlpha(line.getFillAlpha());
            c.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(com.github.mikephil.charting.utils.Utils.convertDpToPixel(set.getLineWidth()));
        paint.setPathEffect(line != null && line.getDash() != null ? new DashPathEffect(line.getDash(), 0) : null);
        c.drawPath(path, paint);
        paint.setPathEffect(null);
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize());
        valuePaint.setTextAlign(Paint.Align.CENTER);
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            float x = getPixelX(e.getX()), y = getPixelY(e.getY() * phase, set.getAxisDependency());
            if (set.isDrawCirclesEnabled() && line != null) {
                float radius = com.github.mikephil.charting.utils.Utils.convertDpToPixel(line.getCircleRadius());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getCircleColor());
                c.drawCircle(x, y, radius, paint);
                if (line.isDrawCircleHoleEnabled()) {
                    paint.setColor(line.getCircleHoleColor());
                    c.drawCircle(x, y, com.github.mikephil.charting.utils.Utils.convertDpToPixel(line.getCircleHoleRadius()), paint);
                }
            }
            if (set.isDrawValuesEnabled()) c.drawText(set.getValueFormatter().getPointLabel(e), x, y - 10f, valuePaint);
        }
    }
}
