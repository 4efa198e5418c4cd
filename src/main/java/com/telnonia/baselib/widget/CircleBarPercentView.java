/*
 * Draws a square circular progress ring with a centred percentage label and animates the ring up
 * to a given value. Attributes and paints are set up once in the constructor. onMeasure fixes the
 * square size and arc rectangle, and onSizeChanged computes the inset used to place the label.
 * animateToValue updates the label text and starts PercentProgressAnimation, which recomputes
 * currentSweep each frame, notifies an optional listener and schedules the redraw that onDraw
 * fulfils.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
public class CircleBarPercentView extends View {

    private int progressColor;
    private int bgColor;
    private int defaultSize;
    private int valueColor;
    private PercentProgressAnimation animation;
    private RectF arcRect;
    private Paint progressPaint;
    private Paint bgPaint;
    private Paint valuePaint;

    private float barWidth;
    private float bgBarWidth;

    private float maxValue;

    private float valueTextSize;

    /**
     * currentValue is the animation's goal in maxValue units, and currentSweep holds the degrees
     * of progress arc painted on the current frame.
     */
    private float currentValue;
    private float startAngle;
    private float sweepAngle;
    private float currentSweep;

    private String valueText = "0";
    private TextView textView;
    private PercentAnimationListener animationListener;

    private int viewWidth;
    private int viewHeight;
    private int diameter;
    /**
     * These are overwritten in onSizeChanged before normal drawing, where inset becomes half of
     * 80% of the diameter.
     */
    private int inset = 250;
    private int topOffset = 0;

    public CircleBarPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The full background arc is drawn first so the partial progress arc, from the same start
        // angle, covers it.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgPaint);
        canvas.drawArc(arcRect, startAngle, currentSweep, false, progressPaint);

        // topOffset + inset is the vertical centre of the inner square; for a 500px view that is
        // 50 + 200 = 250.
        drawCenterText(canvas, topOffset + (inset));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both axes are measured and the smaller is used for width and height, so the ring is
        // always drawn in a square.
        int viewHeight = measureSize(defaultSize, heightMeasureSpec);
        int viewWidth = measureSize(defaultSize, widthMeasureSpec);
        diameter = Math.min(viewWidth, viewHeight);



        setMeasuredDimension(diameter, diameter);

        // Half of barWidth is inset on each side so the thick stroke is not clipped: for diameter
        // 300 and barWidth 20 the oval spans 10..290. Below two stroke widths the old rectangle is
        // kept.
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

        // Integer steps: 501px gives (2004 / 5) / 2 = 200 for inset and (501 - 400) / 2 = 50 for
        // topOffset.
        inset = (diameter * 4/5) / 2;
        topOffset = (diameter - (inset * 2)) / 2;
    }

    /**
     * Set this before animating, because each frame divides by it; 0 yields an infinite or NaN
     * sweep.
     */
    public void setMaxNum(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setOnAnimationListener(PercentAnimationListener onAnimationListener) {
        this.animationListener = onAnimationListener;
    }

    /**
     * The TextView is filled only when a listener is also present to supply formatText.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    private void drawCenterText(Canvas canvas, float textBaselineY) {
        float rightSideWidth;
        float fullTextStartX;

        String text = valueText + "%";

        // Text is left-aligned, so centring needs the full width of the number with its "%"
        // subtracted halfway from the middle.
        rightSideWidth = measureTextWidth(text, valuePaint);
        fullTextStartX = viewWidth / 2 - rightSideWidth / 2;

        // Lowering the baseline by a third of the font height (descent - ascent) places the digits
        // around the given y rather than wholly above it.
        canvas.drawText(text,
                fullTextStartX,
                textBaselineY + ((valuePaint.descent() - valuePaint.ascent()) / 3),
                valuePaint);
    }

    /**
     * Called from the constructor, this creates arcRect, the animation and the three paints. It
     * must finish before measuring or drawing. The value text size is always 20dp.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BsCircleBarPercentView);

        progressColor = typedArray.getColor(R.styleable.BsCircleBarPercentView_percent_progress_color, Color.YELLOW);
        bgColor = typedArray.getColor(R.styleable.BsCircleBarPercentView_percent_bg_color, Color.GRAY);
        startAngle = typedArray.getFloat(R.styleable.BsCircleBarPercentView_percent_start_angle, 0.0f);
        sweepAngle = typedArray.getFloat(R.styleable.BsCircleBarPercentView_percent_sweep_angle1, 360.0f);
        barWidth = typedArray.getDimension(R.styleable.BsCircleBarPercentView_percent_bar_width, dpToPx(10.0f));
        bgBarWidth = typedArray.getDimension(R.styleable.BsCircleBarPercentView_percent_bgbar_width, dpToPx(5.0f));
        valueColor = typedArray.getColor(R.styleable.BsCircleBarPercentView_percent_value_color, Color.YELLOW);
        valueTextSize = dpToPx(20.0f);

        typedArray.recycle();

        // The default scale is 0..100, so currentValue reads directly as a percent until setMaxNum
        // is called.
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

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.LEFT);
        valuePaint.setColor(valueColor);
        valuePaint.setTextSize(valueTextSize);

        animation = new PercentProgressAnimation();
    }

    private float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    /**
     * The EXACTLY mode returns specSize, AT_MOST returns the smaller of default and specSize, and
     * any other mode returns the default (150dp from initAttributes).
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
     * The label switches immediately to the integer part of value (33.6 gives "33"). The arc is
     * animated from zero because every frame scales by interpolatedTime.
     */
    public void animateToValue(float value, int duration) {
        currentValue = value;
        animation.setDuration(duration);
        startAnimation(animation);
        valueText = String.valueOf(((int) value));
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Frame by frame, currentSweep = sweepAngle * interpolatedTime * currentValue / maxValue; a
     * value of 50 of 100 over 360 degrees ends at 180.
     */
    public class PercentProgressAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            currentSweep = sweepAngle * interpolatedTime * currentValue / maxValue;

            // Listener callbacks run before the redraw, so any change made to progressPaint is
            // already in place when the arc is painted.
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
     * The frame callbacks receive interpolatedTime along with currentValue and maxValue, and
     * progressPaint can be edited in place.
     */
    public interface PercentAnimationListener {

        String formatText(float interpolatedTime, float currentValue, float maxValue);

        void customizeProgressPaint(Paint progressPaint, float interpolatedTime, float currentValue, float maxValue);
    }
}
