/*
 * Draws a circular calorie-style progress ring with a title, a value followed by a fixed unit
 * string, and an optional target line below. initAttributes reads colours, angles, widths, the
 * title and the drawTarget flag once in the constructor. onMeasure and onSizeChanged fix the
 * square size, arc rectangle and inset metrics. onDraw paints the arcs and then the text lines, in
 * an order that matters because drawValueAndUnit stores the baseline that drawTarget reads.
 * animateToValue, together with the open flag, decides what the arc and target line show, and
 * BarProgressAnimation grows the arc frame by frame.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.telnonia.R;

/**
 * Circular progress bar with text animation
 */
public class CircleBarView extends View {

    private int progressColor;
    private int bgColor;
    private int titleColor;
    private int valueColor;
    private int unitColor;
    private int tipsColor;
    private float titleTextSize;
    private float valueTextSize;
    private float unitTextSize;
    private float tipsTextSize;
    private int defaultSize;
    private BarProgressAnimation animation;
    private RectF arcRect;
    private Paint progressPaint;
    private Paint bgPaint;
    private Paint titlePaint;
    private Paint valuePaint;
    private Paint unitPaint;
    private Paint tipsPaint;

    private float barWidth;
    private float bgBarWidth;

    private float maxValue;

    /**
     * targetValue is only printed in the target line and does not affect the arc; currentValue and
     * maxValue set the arc's final sweep.
     */
    private float currentValue;
    private float targetValue = 0;
    private float startAngle;
    private float sweepAngle;
    private float currentSweep;

    private String titleText = "已摄入";
    private String valueText = "0";
    private TextView textView;
    /**
     * When open is false, animateToValue animates the arc to 0 and the target line shows a dash
     * instead of a number. The value label still shows the number passed in.
     */
    private boolean open;
    private BarAnimationListener animationListener;
    /**
     * This holds the baseline computed by drawValueAndUnit during the current onDraw, and
     * drawTarget later places its line half an inset below it.
     */
    private float textBaselineY;
    /**
     * This comes from the isDrawMubiao attribute (default true). It toggles the target line and
     * also changes where the title and value are placed.
     */
    private boolean drawTarget;

    private int viewWidth;
    private int viewHeight;
    private int diameter;
    private int inset = 250;
    private int topOffset = 0;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background ring spans the whole sweepAngle, with the animated progress arc painted
        // over it from the same start angle.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgPaint);
        canvas.drawArc(arcRect, startAngle, currentSweep, false, progressPaint);

        drawTitle(canvas);
        // drawValueAndUnit must run before drawTarget, because it sets the textBaselineY field
        // that the target line is offset from. With inset 200, the target baseline is the value
        // baseline plus 100.
        drawValueAndUnit(canvas, topOffset + inset);
        if (drawTarget) {
            drawTarget(canvas, textBaselineY + (inset / 2));
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewHeight = measureSize(defaultSize, heightMeasureSpec);
        int viewWidth = measureSize(defaultSize, widthMeasureSpec);
        // The smaller of the two measured axes becomes both dimensions, so the view is square.
        diameter = Math.min(viewWidth, viewHeight);



        setMeasuredDimension(diameter, diameter);

        // The oval is inset by barWidth / 2 so the stroke fits: diameter 300 and barWidth 20 give
        // 10..290. When the square is under two stroke widths, the previous rectangle is kept.
        if (diameter >= barWidth * 2) {
            arcRect.set(barWidth / 2, barWidth / 2, diameter - barWidth / 2, diameter - barWidth / 2);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();

        diameter = Math.min(viewWidth, viewHeight);

        // A 500px view gives inset 200 and topOffset 50; the integer maths truncates at each step.
        inset = (diameter * 4/5) / 2;
        topOffset = (diameter - (inset * 2)) / 2;
    }

    public void setMaxNum(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setOnAnimationListener(BarAnimationListener onAnimationListener) {
        this.animationListener = onAnimationListener;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * The value and unit are drawn as one left-aligned run whose combined width is centred. The
     * value width includes a 2dp gap before the unit.
     */
    private void drawValueAndUnit(Canvas canvas, float textBaselineY) {
        float valueTextWidth;
        float rightSideWidth;
        float fullTextStartX;

        String drawTxt = "千卡";

        rightSideWidth = measureTextWidth(drawTxt, unitPaint);
        valueTextWidth = measureTextWidth(valueText, valuePaint) + dpToPx(2f);
        fullTextStartX = viewWidth / 2 - (rightSideWidth + valueTextWidth) / 2;

        // With a target line the baseline drops by a third of the value font height, which leaves
        // room below. Without it, the baseline drops by the full height, e.g. y = 250 plus about
        // 60 for a roughly 60px font.
        float textBaseLine =
                drawTarget ? textBaselineY + ((valuePaint.descent() - valuePaint.ascent()) / 3) :
                        textBaselineY + (valuePaint.descent() - valuePaint.ascent());
        // This is kept for drawTarget in the same onDraw pass.
        this.textBaselineY = textBaseLine;
        canvas.drawText(valueText,
                fullTextStartX,
                textBaseLine,
                valuePaint);
        // The unit text starts right after the value and its gap, on the same baseline. unitPaint
        // keeps the default left alignment.
        canvas.drawText(drawTxt,
                fullTextStartX + valueTextWidth,
                textBaseLine,
                unitPaint);
    }

    /**
     * Runs once from the constructor and creates arcRect, the animation and all six paints, so it
     * must finish before any measure or draw. Text sizes are fixed in dp, not read from
     * attributes. The title keeps its default string when the attribute is missing.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BsCircleBarView);

        progressColor = typedArray.getColor(R.styleable.BsCircleBarView_jj_progress_color, Color.YELLOW);
        bgColor = typedArray.getColor(R.styleable.BsCircleBarView_bg_color, Color.GRAY);
        startAngle = typedArray.getFloat(R.styleable.BsCircleBarView_start_angle, 0.0f);
        sweepAngle = typedArray.getFloat(R.styleable.BsCircleBarView_sweep_angle1, 360.0f);
        barWidth = typedArray.getDimension(R.styleable.BsCircleBarView_bar_width, dpToPx(10.0f));
        bgBarWidth = typedArray.getDimension(R.styleable.BsCircleBarView_bgbar_width, dpToPx(5.0f));
        titleColor = typedArray.getColor(R.styleable.BsCircleBarView_title_color, Color.WHITE);
        valueColor = typedArray.getColor(R.styleable.BsCircleBarView_value_color, Color.YELLOW);
        unitColor = typedArray.getColor(R.styleable.BsCircleBarView_unit_color, Color.WHITE);
        tipsColor = typedArray.getColor(R.styleable.BsCircleBarView_tips_color, Color.WHITE);
        drawTarget = typedArray.getBoolean(R.styleable.BsCircleBarView_isDrawMubiao, true);
        String title = typedArray.getString(R.styleable.BsCircleBarView_title_str);
        if (title != null) {
            titleText = title;
        }

        titleTextSize = dpToPx(14.0f);
        valueTextSize = dpToPx(20.0f);
        unitTextSize = dpToPx(10.0f);
        tipsTextSize = dpToPx(10.0f);

        // The array is released after the last read and must not be used afterwards.
        typedArray.recycle();

        // The defaults give a 0..100 scale and a 150dp preferred size until setMaxNum or layout
        // changes them.
        currentValue = 0;
        maxValue = 100;
        defaultSize = (int) dpToPx(150);

        arcRect = new RectF();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(bgBarWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleTextSize);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.LEFT);
        valuePaint.setColor(valueColor);
        valuePaint.setTextSize(valueTextSize);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setColor(unitColor);
        unitPaint.setTextSize(unitTextSize);

        tipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tipsPaint.setStyle(Paint.Style.FILL);
        tipsPaint.setTextAlign(Paint.Align.CENTER);
        tipsPaint.setColor(tipsColor);
        tipsPaint.setTextSize(tipsTextSize);

        animation = new BarProgressAnimation();
    }

    /**
     * With the target line, the title sits high at inset / 2 plus its own height (e.g. 100 + 20 =
     * 120). Without it, the title sits lower at inset (200). The x position is centred because
     * titlePaint is CENTER-aligned.
     */
    private float drawTitle(Canvas canvas) {
        Rect bounds = new Rect();
        titlePaint.getTextBounds(titleText, 0, titleText.length(), bounds);
        if (drawTarget) {
            canvas.drawText(titleText, viewWidth / 2, inset / 2 + bounds.height(),
                    titlePaint);
        } else {
            canvas.drawText(titleText, viewWidth / 2, inset,
                    titlePaint);
        }
        //计算文字所在矩形的高度
        return topOffset + inset / 2 + bounds.height();
    }

    private void drawTarget(Canvas canvas, float textBaselineY) {
        // The target number is truncated to an integer, so 1800.7 prints as 1800. When open is
        // false, a fixed placeholder replaces the whole line.
        String drawTxt = "目标：" + (int) targetValue + "千卡";
        if (!open) {
            drawTxt = "目标： - 千卡";
        }
        measureTextWidth(drawTxt, tipsPaint);
        // tipsPaint is CENTER-aligned, so x is simply the middle. The baseline is lowered by a
        // third of that font's height.
        canvas.drawText(drawTxt,
                viewWidth / 2,
                textBaselineY + ((tipsPaint.descent() - tipsPaint.ascent()) / 3),
                tipsPaint);
    }

    private float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    /**
     * EXACTLY uses the parent's size, AT_MOST limits the default to it, and UNSPECIFIED keeps
     * defaultSize.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    /**
     * The label and target are updated at once, while the arc animates over duration milliseconds.
     * The arc animates to value only if setOpen(true) was called earlier, otherwise to 0, so open
     * must be set before this call.
     */
    public void animateToValue(float value, int duration, float targetValue) {
        currentValue = open ? value : 0;
        animation.setDuration(duration);
        startAnimation(animation);
        valueText = String.valueOf(((int) value));
        this.targetValue = targetValue;
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Every frame computes currentSweep = sweepAngle * interpolatedTime * currentValue / maxValue,
     * e.g. 360 * 1 * 60 / 100 = 216 degrees at the end.
     */
    public class BarProgressAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            currentSweep = sweepAngle * interpolatedTime * currentValue / maxValue;

            // The listener's change to progressPaint is used by the redraw posted below. Text is
            // pushed to the TextView only when one is attached.
            if (animationListener != null) {
                if (textView != null) {
                    textView.setText(animationListener.formatText(interpolatedTime, currentValue, maxValue));
                }
                animationListener.customizeProgressPaint(progressPaint, interpolatedTime, currentValue, maxValue);
            }

            postInvalidate();
        }
    }

    /**
     * Frame callbacks receive the animation's progress. The paint handed over is the one onDraw
     * uses for the progress arc.
     */
    public interface BarAnimationListener {

        String formatText(float interpolatedTime, float currentValue, float maxValue);

        void customizeProgressPaint(Paint progressPaint, float interpolatedTime, float currentValue, float maxValue);
    }
}
