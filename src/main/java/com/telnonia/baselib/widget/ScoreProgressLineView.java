/*
 * Horizontal score bar split into equal-width coloured segments, one per ScoreItem, with a round
 * indicator marking where a score falls among the thresholds. setData copies each item's value
 * into values and calls getPoint, which computes each segment's end x and indicatorX from the
 * current width; onSizeChanged recomputes them once the real width is known. onDraw draws each
 * segment with its label under its start and its threshold above its end, then draws the
 * indicator, clamped so the circle stays inside the view.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScoreProgressLineView extends View {

    private int lineColor;
    private int indicatorColor;
    private int indicatorInnerColor;
    private Paint textPaint;
    private Paint indicatorPaint;
    private Paint linePaint;
    private int indicatorRadius;
    /**
     * Vertical centre of the bar and indicator; labels sit 30dp below it and values 20dp above.
     */
    private int baseY;
    private int strokeWidth;
    private float indicatorX;
    /**
     * Thresholds in item order, parallel to items and points.
     */
    private List<Float> values = new ArrayList<>();
    private String unit = "%";
    private float score;

    /**
     * One segment: its colour, the threshold at its right end, and the label drawn under its left
     * end.
     */
    public static class ScoreItem {
        /**
         * 线条的颜色
         */
        private int color;
        /**
         * 分数
         */
        private float value;
        /**
         * 名称
         */
        private String label;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(Float value) {
            this.value = value;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    public class PointPosition {
        /**
         * X坐标
         */
        public float x;
    }

    private List<PointPosition> points = new ArrayList<>();
    private Context context;
    private List<ScoreItem> items;

    public ScoreProgressLineView(Context context) {
        this(context, null);
    }

    public ScoreProgressLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreProgressLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        this.lineColor = ContextCompat.getColor(context, R.color.base_color_FE706B);
        lineColor = ContextCompat.getColor(context, R.color.base_color_FE706B);
        // linePaint strokes, so each segment is a 6dp-thick bar along baseY.
        strokeWidth = ScreenUtils.dpToPx(context, 6);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(lineColor);
        // 创建属性画笔
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setAntiAlias(true);

        indicatorRadius = ScreenUtils.dpToPx(context, 8);
        indicatorColor = ContextCompat.getColor(context, R.color.base_color_6D62EC);
        indicatorInnerColor = ContextCompat.getColor(context, R.color.base_white);
        baseY = ScreenUtils.dpToPx(context, 60);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before setData supplies values there are no positions to compute.
        if (!values.isEmpty()) {
            getPoint();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null || points.size() <= 0) {
            return;
        }
        int pointCount = points.size();
        for (int i = 0; i < pointCount; i++) {
            // The first segment starts at x 0; each later one starts where the previous one ended.
            PointPosition prePoint = i == 0 ? null : points.get(i - 1);
            drawSegment(canvas, points.get(i), prePoint, i);
        }
        drawIndicator(canvas);
    }

    /**
     * 绘制线段
     *
     * @param canvas
     * @param pointPosition
     */
    private void drawSegment(Canvas canvas, PointPosition pointPosition, PointPosition prePointPosition, int i) {
        float startX = 0f;
        float stopX = 0f;

        if (i == 0) {
            startX = 0;
        } else {
            startX = prePointPosition.x;
        }
        stopX = pointPosition.x;
        // Index i selects the colour and label for the segment ending at points[i].
        linePaint.setColor(items.get(i).color);
        canvas.drawLine(startX, baseY, stopX, baseY, linePaint);
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 14f));
        textPaint.setColor(ContextCompat.getColor(context, R.color.base_color_999999));
        // The paint is centre-aligned, so adding half the width puts the label's left edge at the
        // segment start.
        canvas.drawText(items.get(i).label, startX + measureTextWidth(textPaint, items.get(i).label) / 2, baseY + ScreenUtils.dpToPx(context, 30f), textPaint);
        // The last segment ends at the right edge, so no value is drawn there, where it would fall
        // outside the view.
        if (i + 1 != items.size()) {
            Rect rect = new Rect();
            String value = AppUtils.formatDecimalPattern(items.get(i).value + "", "#.##") + unit;
            textPaint.getTextBounds(value, 0, value.length(), rect);
            // Also shifted by half its width, so the value starts at the segment end.
            canvas.drawText(value, stopX + rect.width() / 2, baseY - ScreenUtils.dpToPx(context, 20f), textPaint);
        }
    }

    /**
     * Adds each character's width rounded up, so the sum is at least the drawn width; null or
     * empty text gives 0.
     */
    public static int measureTextWidth(Paint paint, String textStr) {
        int iRet = 0;
        if (textStr != null && textStr.length() > 0) {
            int len = textStr.length();
            float[] widths = new float[len];
            paint.getTextWidths(textStr, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        AppLogger.warn("textWidth=" + iRet);
        return iRet;
    }

    /**
     * 计算坐标点在控件中的绘制位置
     */
    private void getPoint() {
        // Cleared first so repeated calls do not pile up points.
        points.clear();
        // Uses the current width, so it is 0 if this runs before layout and all positions collapse
        // to 0 until onSizeChanged runs it again.
        int W = getWidth();
        Collections.max(values);
        for (int i = 0; i < values.size(); i++) {
            /*
            计算点的位置， 如果是 最后一个点， 则位于控件最右边(x = W)
            */
            float x = (i + 1) * (1f / values.size()) * W;

            PointPosition pointPosition = new PointPosition();
            pointPosition.x = x;

            points.add(pointPosition);
            // A score below the first threshold falls inside the first segment: score 30, first
            // value 60, W 400, 4 values gives 30/60 × 100 = 50.
            if (i == 0 && score - values.get(i) < 0) {
                indicatorX = score / values.get(i) * W * (1f / values.size());
            } else if (i == values.size() - 1 && score - values.get(i) > 0) {
                indicatorX = W;
            } else if (score - values.get(i) >= 0) {
                // At the last index nothing is set; for rising thresholds the previous index
                // already reaches that segment's end.
                if (values.size() > i + 1) {
                    indicatorX = x + (score - values.get(i)) / (values.get(i + 1) - values.get(i)) * W * (1f / values.size());
                }
            } else if ((score - values.get(i) == 0)) {
                indicatorX = x;
            }

        }
    }

    private void drawIndicator(Canvas canvas) {
        indicatorPaint.setColor(indicatorColor);
        // Clamped to [radius, width − radius], and the clamped value is written back to
        // indicatorX.
        if (indicatorX + indicatorRadius > getWidth()) {
            indicatorX = getWidth() - indicatorRadius;
        }
        if (indicatorX < indicatorRadius) {
            indicatorX = indicatorRadius;
        }
        canvas.drawCircle(indicatorX, baseY, indicatorRadius, indicatorPaint);
        indicatorPaint.setColor(indicatorInnerColor);
        // The inner circle, at two thirds of the radius in integer pixels, turns the dot into a
        // ring.
        canvas.drawCircle(indicatorX, baseY, indicatorRadius * 2 / 3, indicatorPaint);

    }

    public void setData(List<ScoreItem> items, float score, String unit) {
        this.unit = unit;
        // Cleared before refilling so values matches only the newest items.
        this.values.clear();
        this.items = items;
        this.score = score;
        // Only a non-empty list recomputes positions. Otherwise the previous points are cleared.
        // Either way a redraw is requested.
        if (items != null && items.size() > 0) {
            for (ScoreItem vv : this.items) {
                this.values.add(vv.value);
            }
            getPoint();
            invalidate();
        } else {
            points.clear();
            invalidate();
        }

    }
}
