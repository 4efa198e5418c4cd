/*
 * Draws a circular dial of short tick marks spaced 5 degrees apart, with a gap at the bottom for a
 * target label, and centres a status label and a value with its unit inside the dial. The
 * constructor reads the styled attributes first and then builds the paints from them, so
 * initPaints must run after readAttributes. onSizeChanged derives radius and offset, which onDraw
 * uses to place the ticks and all the text. setPercentage and setOpen store new state and redraw.
 * open=false replaces the value and the target text with dash placeholders.
 */
package com.telnonia.jjhostlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.ScreenUtils;

public class ClockView extends View {

    /********************类变量**********************/
    private String targetLabel = "目标: - -千卡";
    private String consumeLabel = "有效消耗";
    private String valueText = " - ";

    /********************领域变量********************/
    private int viewHeight, viewWidth;

    /********************可通过AttributeSet定义的变量********************/

    private int selectorColor; // Tick选择后的颜色
    private int unSelectorColor; // Tick未选择之前的颜色
    /**
     * readAttributes overwrites this, with 15 px as its fallback; it is the line width of each
     * round-capped tick.
     */
    private int strokeWidth = 15; // Tick画笔的宽度
    private int tickLength = 20; // Tick的长度(默认)

    // 中间显示的字体
    private int todayTextColor;
    private float todayTextSize;
    private int valueTextColor;
    private float valueTextSize;
    private int targetTextColor;
    private float targetTextSize;
    private int unitTextColor;
    private float unitTextSize;
    private boolean isDebug; // 是否是调试阶段

    /********************内部控制变量********************/

    private Paint tickPaint;
    private Paint targetPaint; // 目标字体
    private Paint valuePaint; // 步数值字体
    private Paint todayPaint; // 过程字体
    private Paint unitPaint; // 单位字体
    /**
     * Distance from the top of the view to the top of the dial; onDraw uses this initial 0 and
     * radius 500 until onSizeChanged runs.
     */
    private int offset = 0;
    private int radius = 500;
    /**
     * onDraw compares this with tick index times 5, so 12 selects the ticks at indexes 0, 1 and 2.
     */
    private float percentage = 0f;
    /**
     * Degrees covered from the first tick to the last, recomputed on each draw.
     */
    private double sweepAngle = 0.0;
    private Paint debugPaint;
    /**
     * When false, the value and target text are drawn as dash placeholders instead of valueText
     * and targetLabel.
     */
    private boolean open = true;

    /********************构造函数********************/
    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /********************内部方法**********************/
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // No default style is applied; the TypedArray is recycled once every value has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClockView);
        selectorColor = a.getColor(R.styleable.ClockView_selector_color, 0xffffff00);
        unSelectorColor = a.getColor(R.styleable.ClockView_unSelector_color, Color.WHITE);
        // getDimensionPixelOffset truncates to whole pixels; the fallbacks 20 and 15 are raw
        // pixels.
        tickLength = a.getDimensionPixelOffset(R.styleable.ClockView_length, 20);
        strokeWidth = a.getDimensionPixelOffset(R.styleable.ClockView_stokeWidth, 15);
        todayTextColor = a.getColor(R.styleable.ClockView_today_textColor, Color.WHITE);
        // getDimension fallbacks such as 16 are raw pixels, not sp, because they skip unit
        // conversion.
        todayTextSize = a.getDimension(R.styleable.ClockView_today_textSize, 16);
        valueTextColor = a.getColor(R.styleable.ClockView_value_textColor, Color.WHITE);
        valueTextSize = a.getDimension(R.styleable.ClockView_value_textSize, 25);
        targetTextColor = a.getColor(R.styleable.ClockView_target_textColor, Color.WHITE);
        targetTextSize = a.getDimension(R.styleable.ClockView_target_textSize, 18);
        unitTextColor = a.getColor(R.styleable.ClockView_unit_textColor, Color.WHITE);
        unitTextSize = a.getDimension(R.styleable.ClockView_unit_textSize, 16);
        // Defaults to false, so debug guide lines are drawn only when the attribute is set to true.
        // debugPaint exists only when this is true, and onDraw checks the same flag before it uses
        // debugPaint.
        isDebug = a.getBoolean(R.styleable.ClockView_isDebug, false); // 调试模式下显示为开发人员调试用
        a.recycle();
    }

    // 初始化画笔
    private void initPaints(Context context) {
        // ROUND caps extend each tick by half the stroke width past its computed endpoints.
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(unSelectorColor);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setStrokeWidth(strokeWidth);
        tickPaint.setDither(true);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);

        targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        targetPaint.setStyle(Paint.Style.FILL);
        targetPaint.setTextAlign(Paint.Align.CENTER);
        targetPaint.setColor(targetTextColor);
        targetPaint.setTextSize(targetTextSize);

        // valuePaint and unitPaint keep Paint's default left alignment, which drawValue relies on
        // when it computes one left x for both texts.
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTypeface(FontUtils.getHeadlineTypeface());
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(valueTextColor);

        todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayPaint.setAntiAlias(true);
        todayPaint.setDither(true);
        todayPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setTextSize(todayTextSize);
        todayPaint.setColor(todayTextColor);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(unitTextColor);
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setTextSize(unitTextSize);

        if (isDebug) {
            debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            debugPaint.setStyle(Paint.Style.STROKE);
            debugPaint.setColor(Color.BLACK);
            debugPaint.setStrokeWidth(1);
        }

    }

    // 布局尺寸
    private int measureDimension(int measureSpec) {
        // 300dp is kept when the parent sets no limit (UNSPECIFIED), AT_MOST caps it, and EXACTLY
        // takes the spec size; at density 2, AT_MOST 400 gives 400 and AT_MOST 800 gives 600.
        int result = (int) dpToPx(300);
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }

        return result;
    }

    // 更新percentage的值并重绘
    public void setPercentage(float percentage) {
        // No range check; the raw value goes straight into onDraw's tick comparison.
        this.percentage = percentage;
        invalidate();
    }

    /**
     * The cast truncates toward zero, so 123.9 becomes "123"; the text appears when the view next
     * draws.
     */
    public void setValue(float value) {
        this.valueText = String.valueOf((int) value);
    }

    // 绘制表盘中的值
    private void drawValue(Canvas canvas, float targetBottom) {
        // Value width plus a 2dp gap plus unit width is centred on viewWidth/2: a 100 px value, 4
        // px gap and 60 px unit on a 1000 px view start at x = 500 - 82 = 418, with the unit at
        // 522.
        float unitTextWidth = measureText("千卡", unitPaint);
        float valueWidth = measureText(open? valueText : " - ", valuePaint) + dpToPx(2);

        float x = viewWidth/2 - (unitTextWidth + valueWidth)/2;
        // The baseline sits one third of the value font's line height below targetBottom, which
        // onDraw passes as the dial centre; ascent -60 and descent 15 put it 25 px below.
        float baseline = targetBottom + (valuePaint.descent()-valuePaint.ascent())/3;

        canvas.drawText(open? valueText : " - ", x, baseline, valuePaint);
        canvas.drawText("千卡", x + valueWidth, baseline, unitPaint);
    }

    private float drawConsumeLabel(Canvas canvas) {
        Rect rect = new Rect();
        // Adding the text bounds height puts the label's top at about a quarter of the diameter
        // below the dial top; the returned value is that same baseline.
        todayPaint.getTextBounds(consumeLabel, 0, consumeLabel.length(), rect);
        canvas.drawText(consumeLabel, viewWidth/2, offset + radius/2 + rect.height(), todayPaint);
        return offset + radius/2 + rect.height();
    }

    private float measureTargetText(String text) {
        return measureText(text, targetPaint);
    }

    private float measureMainText() {
        // Picks the same text that onDraw draws as the target label, so the bottom gap matches the
        // drawn width.
        return measureTargetText(open ? targetLabel : "目标: - -千卡");
    }

    private float measureText(String targetText, Paint paint) {
        return paint.measureText(targetText);
    }

    // 按钮显示发生改变时发生变化
    public void setOpen(boolean open) {
        // Redraws so the value and target switch between real text and placeholders.
        this.open = open;
        invalidate();
    }

    /********************父类函数**********************/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is replaced at once; each axis is measured on its own, so the view
        // can be non-square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureDimension(widthMeasureSpec),
                measureDimension(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The dial diameter is 80% of the smaller side and offset centres it along that side:
        // 1000x800 gives radius 320 and offset 80, so the dial centre is at (500, 400).
        viewWidth = getWidth();
        viewHeight = getHeight();
        radius = Math.min(viewWidth, viewHeight) * 4 / 5 / 2;
        offset = (Math.min(viewWidth, viewHeight) - radius * 2) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        double radian; // 弧度
        double degree; // 角度
        double sinValue;
        double cosValue;
        double startX;
        double startY;
        double stopX;
        double stopY;
        double maximumError = 5D; // 最大误差为5度

        // 计算刻度起始角度, 为底部的目标文字留出空间
        float textOffset = measureMainText() / 3 + 45;
        // textOffset, a third of the target text width plus 45 px, is the gap's half-width; asin
        // turns it into an angle from straight down, so textOffset must not exceed radius.
        radian = Math.asin(textOffset/radius);
        degree = Math.toDegrees(radian);
        // Rounds up to the next multiple of 5 so both sides of the gap sit on the 5-degree grid:
        // 23.6 gives 23 + 5 - 3 = 25, and an exact 25 gives 30.
        degree = Math.floor(degree) + maximumError - (Math.floor(degree) % maximumError);
        radian = Math.toRadians(degree);
        sinValue = Math.sin(radian);
        cosValue = Math.cos(radian);

        // The first tick starts on the circle at that angle left of straight down and runs
        // tickLength toward the centre.
        startX = viewWidth / 2 - radius * sinValue;
        startY = offset + radius + radius * cosValue;
        stopX = startX + tickLength * sinValue;
        stopY = startY - tickLength * cosValue;
        // For degree 25 the sweep is 310 and ticks is 62; the inclusive loop bound draws 63 ticks,
        // the last one 25 degrees right of the bottom. The cast applies before the division, and
        // whole-number multiples of 5 keep it exact.
        sweepAngle = 360D - degree * 2;
        int ticks = (int) sweepAngle / 5;
        double tempPercentage = percentage;

        canvas.save();
        for (int i = 0; i <= ticks; ++i) {
            // The != 0 check keeps tick 0 unselected at percentage 0, since 0 <= 0 would otherwise
            // select it.
            if (i*5 <= tempPercentage && tempPercentage != 0) {
                tickPaint.setColor(selectorColor);
            } else {
                tickPaint.setColor(unSelectorColor);
            }
            canvas.drawLine((float) startX, (float) startY, (float) stopX, (float) stopY, tickPaint);
            if (isDebug) {
                canvas.drawLine((float) startX, (float) startY, viewWidth / 2, (float) offset + radius, debugPaint); // test
            }

            // A positive angle turns the canvas clockwise about the dial centre, so the same line
            // coordinates draw the next tick; restore undoes every rotation before the text is
            // drawn.
            canvas.rotate(5, viewWidth / 2, (float) offset + radius);
        }
        canvas.restore();

        // 绘制目标文字
        // 绘制目标值
        tickPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline is one text size plus 8dp below startY, the outer end of the first tick, so
        // the label sits in the bottom gap; targetPaint is centred, so x is the view centre.
        canvas.drawText(open? targetLabel : "目标: - -千卡", viewWidth / 2, (float) startY + targetPaint.getTextSize() + ScreenUtils.dp2px(getContext(),8), targetPaint);

        if (isDebug) {
            float centerX = viewWidth / 2;
            canvas.drawLine(centerX, 0, centerX, (float) viewHeight, debugPaint); // test
            canvas.drawLine(0, (float) offset + radius, (float) viewWidth, (float) offset + radius, debugPaint); // test
        }

        // 绘制过程状态提示文字
        drawConsumeLabel(canvas);
        // 绘制步数
        drawValue(canvas, (float) offset + radius);

    }

    /********************辅助方法********************/
    private float dpToPx(float dp) {
        // Uses the display density, e.g. 300dp at density 2.0 is 600 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }
}
