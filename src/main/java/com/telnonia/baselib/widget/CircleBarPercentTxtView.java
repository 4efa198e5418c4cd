/*
 * Draws a circular progress ring with a percentage number and a title line in its centre, and
 * animates the ring from empty up to a given value. initAttributes runs from the constructor and
 * reads colours, angles and stroke widths from XML. onMeasure then fixes a square size and the arc
 * rectangle, and onSizeChanged derives the text layout metrics. onDraw paints the background arc,
 * the progress arc and both text lines from those fields. animateToValue stores the value and
 * starts TxtProgressAnimation, whose per-frame callback grows currentSweep, lets an optional
 * listener restyle progressPaint or fill an external TextView, and requests a redraw.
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
public class CircleBarPercentTxtView extends View {

    private int progressColor;
    private int bgColor;
    private int titleColor;
    private int valueColor;
    private int defaultSize;
    private TxtProgressAnimation animation;
    private RectF arcRect;
    private Paint progressPaint;
    private Paint bgPaint;
    private Paint titlePaint;
    private Paint valuePaint;

    private float barWidth;
    private float bgBarWidth;

    private float maxValue;
    private float titleTextSize;
    private float valueTextSize;

    /**
     * currentValue is the value the ring animates to, in the same units as maxValue. currentSweep
     * is the number of degrees drawn right now, and it runs from 0 to sweepAngle * currentValue /
     * maxValue over one animation.
     */
    private float currentValue;
    private float startAngle;
    private float sweepAngle;
    private float currentSweep;

    private String titleText = "已摄入";
    private String valueText = "0";
    private TextView textView;
    private TxtAnimationListener animationListener;

    private int viewWidth;
    private int viewHeight;
    private int diameter;
    /**
     * inset is half of 80% of the diameter, and topOffset is the margin above that inner square.
     * Both are recomputed in onSizeChanged, so these starting values only apply before the first
     * size change.
     */
    private int inset = 250;
    private int topOffset = 0;

    public CircleBarPercentTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background arc always spans the full sweepAngle. The progress arc uses the same
        // start angle and must be drawn second so it stays on top.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgPaint);
        canvas.drawArc(arcRect, startAngle, currentSweep, false, progressPaint);

        // Baselines come from the onSizeChanged metrics. With a 500px view (inset 200, topOffset
        // 50), the percentage is placed at 50 + 400 / 3 = 183 and the title at 50 + 200 + 100 =
        // 350, before drawCenterText adds its own downward shift.
        drawCenterText(canvas, topOffset + ((inset * 2) / 3));
        drawTitle(canvas, topOffset + inset + (inset / 2));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each axis is resolved separately and the smaller one wins, so a 400 x 300 result is
        // measured as a 300 x 300 square.
        int viewHeight = measureSize(defaultSize, heightMeasureSpec);
        int viewWidth = measureSize(defaultSize, widthMeasureSpec);
        diameter = Math.min(viewWidth, viewHeight);



        setMeasuredDimension(diameter, diameter);

        // The rectangle is inset by half the progress stroke so the stroke's outer edge touches
        // the bounds: diameter 300 with barWidth 20 gives (10, 10, 290, 290). If the square is
        // smaller than two stroke widths, the rectangle keeps its previous value, which is empty
        // before the first successful measure.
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

        // The arithmetic is integer: diameter 500 gives inset (2000 / 5) / 2 = 200 and topOffset
        // (500 - 400) / 2 = 50, which centres an inner square of 80% of the view.
        inset = (diameter * 4/5) / 2;
        topOffset = (diameter - (inset * 2)) / 2;
    }

    /**
     * This is read by every later animation frame as the divisor of the sweep. A value of 0 makes
     * that float division give infinity or NaN.
     */
    public void setMaxNum(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setOnAnimationListener(TxtAnimationListener onAnimationListener) {
        this.animationListener = onAnimationListener;
    }

    /**
     * The view writes to this TextView only while a listener is also set, because the text comes
     * from the listener's formatText.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    private void drawCenterText(Canvas canvas, float textBaselineY) {
        float rightSideWidth;
        float fullTextStartX;

        String text = valueText + "%";

        // valuePaint is left-aligned, so the start x is the centre minus half the measured width
        // of the number plus its percent sign.
        rightSideWidth = measureTextWidth(text, valuePaint);
        fullTextStartX = viewWidth / 2 - rightSideWidth / 2;

        // The baseline is pushed down by a third of the font's full height (descent minus ascent)
        // below the y passed in.
        canvas.drawText(text,
                fullTextStartX,
                textBaselineY + ((valuePaint.descent() - valuePaint.ascent()) / 3),
                valuePaint);
    }

    /**
     * This must finish before any measure or draw, because arcRect, the animation and all four
     * paints are created here. Text sizes are fixed at 14dp and 20dp rather than read from
     * attributes. The title keeps its default string when the attribute is absent.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BsCircleBarTxtPercentView);

        progressColor = typedArray.getColor(R.styleable.BsCircleBarTxtPercentView_percent_txt_progress_color, Color.YELLOW);
        bgColor = typedArray.getColor(R.styleable.BsCircleBarTxtPercentView_percent_txt_bg_color, Color.GRAY);
        startAngle = typedArray.getFloat(R.styleable.BsCircleBarTxtPercentView_percent_txt_start_angle, 0.0f);
        sweepAngle = typedArray.getFloat(R.styleable.BsCircleBarTxtPercentView_percent_txt_sweep_angle1, 360.0f);
        barWidth = typedArray.getDimension(R.styleable.BsCircleBarTxtPercentView_percent_txt_bar_width, dpToPx(10.0f));
        bgBarWidth = typedArray.getDimension(R.styleable.BsCircleBarTxtPercentView_percent_txt_bgbar_width, dpToPx(5.0f));
        titleColor = typedArray.getColor(R.styleable.BsCircleBarTxtPercentView_percent_txt_title_color, getResources().getColor(R.color.base_color_56));
        valueColor = typedArray.getColor(R.styleable.BsCircleBarTxtPercentView_percent_txt_value_color, Color.YELLOW);
        String title = typedArray.getString(R.styleable.BsCircleBarTxtPercentView_percent_txt_title);
        if (title != null) {
            titleText = title;
        }

        titleTextSize = dpToPx(14.0f);
        valueTextSize = dpToPx(20.0f);

        // The array is recycled once every attribute has been read, and it must not be touched
        // afterwards.
        typedArray.recycle();

        // With these defaults, values read as percentages out of 100 until setMaxNum changes the
        // scale.
        currentValue = 0;
        maxValue = 100;
        defaultSize = (int) dpToPx(150);

        arcRect = new RectF();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(barWidth);
        // Round caps extend each end of the arc by half the stroke width beyond its exact angle.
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

        animation = new TxtProgressAnimation();
    }

    /**
     * The title is centred horizontally because titlePaint uses CENTER alignment; the measured
     * bounds only feed the returned value.
     */
    private float drawTitle(Canvas canvas, float textBaselineY) {
        Rect bounds = new Rect();
        titlePaint.getTextBounds(titleText, 0, titleText.length(), bounds);
        canvas.drawText(titleText, viewWidth / 2, textBaselineY, titlePaint);
        //计算文字所在矩形的高度
        return topOffset + inset / 2 + bounds.height();
    }

    private float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the default at the parent's limit, and
     * UNSPECIFIED keeps the default. For example, a default of 300 under AT_MOST 250 gives 250.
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
     * The label jumps at once to the truncated integer (75.9 shows "75"), while the arc grows over
     * duration milliseconds. Each call begins again from a small sweep, because the sweep is
     * recomputed from interpolatedTime.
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
     * Each frame sets currentSweep = sweepAngle * interpolatedTime * currentValue / maxValue. With
     * 360, 75 and 100, that is 135 degrees halfway through and 270 at the end.
     */
    public class TxtProgressAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            currentSweep = sweepAngle * interpolatedTime * currentValue / maxValue;

            // The listener may change progressPaint on every frame. onDraw uses that same Paint
            // object, so the change appears on the redraw requested below.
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
     * Both callbacks receive the frame's progress values. formatText is called only when a
     * TextView has been attached.
     */
    public interface TxtAnimationListener {

        String formatText(float interpolatedTime, float currentValue, float maxValue);

        void customizeProgressPaint(Paint progressPaint, float interpolatedTime, float currentValue, float maxValue);
    }
}
