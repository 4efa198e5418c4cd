/*
 * A horizontal ruler that the user drags or flings to choose a value between minValue and
 * maxValue, with the tick step held in tenths of a unit. currentOffset, a pixel shift kept between
 * minScrollX and 0, is the only position state: onDraw puts tick i at currentOffset + half the
 * width + i * scaleSpacing, so the tick under the centre pointer is the current value. Finger
 * moves and Scroller fling frames both feed scrollDelta into adjustScrollPosition, which clamps
 * the offset and recomputes currentValue. Release and the last fling frame go through
 * snapToNearest, which aligns the offset to a whole tick. Each of these paths notifies the
 * listener.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.telnonia.R;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.yywlib.lib.utils.NumberFormatterUtil;

//通用标尺
public class DecimalScaleRulerView extends View {

    //刻度值范围
    private float currentValue = 50.0f;
    private float maxValue = 100.0f;
    private float minValue;

    //每次滚动的距离
    private int scrollDelta;
    private float currentOffset;
    private int lastTouchX;
    private int minScrollX;

    private int viewWidth;

    private int pointerResId = -1;

    private Paint pointerPaint;
    private Paint textPaint;
    private Paint scalePaint;

    private int minFlingVelocity;
    private Scroller scroller;
    private VelocityTracker velocityTracker;

    //刻度值变化的回调
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private OnValueChangeListener valueListener;


    //初始化赋值
    private int tickCount;
    private int valueStep = 1;  //每个刻度代表的值（以十分之一为单位）
    private int scaleSpacing; //两刻度间的距离
    private int longTickHeight;
    private int midTickHeight;
    private int shortTickHeight;
    private int textOffset; //刻度与数字间的距离
    private int textSpace = 5;  //显示数字的刻度间隔
    private int strokeWidth;
    private float textHeight;
    private int textColor;
    private int scaleColor;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LibRulerView, defStyleAttr, 0);
        pointerResId = a.getResourceId(R.styleable.LibRulerView_pointer_img, R.drawable.bs_ic_ruler_pointer);
        textColor = a.getColor(R.styleable.LibRulerView_txt_color, 0x80222222);
        scaleColor = a.getColor(R.styleable.LibRulerView_scale_color, 0x9b9b9b);
        // A default step of 10 tenths makes each tick one whole unit, and a textSpace of 5 labels
        // every fifth tick.
        valueStep = a.getColor(R.styleable.LibRulerView_value_type, 10);
        textSpace = a.getColor(R.styleable.LibRulerView_txt_space, 5);
        a.recycle();
        initialize(context);
    }

    protected void initialize(Context ctx) {
        scroller = new Scroller(ctx);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        scaleSpacing = ScreenUtils.dp2px(getContext(), 14);
        strokeWidth = ScreenUtils.dp2px(getContext(), 1);
        longTickHeight = ScreenUtils.dp2px(getContext(), 42);
        midTickHeight = ScreenUtils.dp2px(getContext(), 31);
        shortTickHeight = ScreenUtils.dp2px(getContext(), 17);
        textOffset = ScreenUtils.dp2px(getContext(), 11);

        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenUtils.sp2px(getContext(), 16));
        textPaint.setColor(textColor);
        textHeight = getTextHeight(textPaint);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setStrokeWidth(strokeWidth);
        scalePaint.setColor(scaleColor);
        // Defaults are current 30 and range 0–50, with the step from the layout (10 gives 51
        // ticks). No listener is set yet, so the notify inside does nothing.
        setRange(30,0, 50, valueStep);
    }

    public OnValueChangeListener getValueChangeListener() {
        return valueListener;
    }

    public float getmValue() {
        return currentValue;
    }

    public void setValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueListener = valueChangeListener;
        // Setting a listener here immediately reports the current value;
        // setValueChangeListenerNotNotify skips that call.
        notifyValueChange();
    }

    public void setValueChangeListenerNotNotify(OnValueChangeListener valueChangeListener) {
        this.valueListener = valueChangeListener;
    }

    //设置标尺参数：两刻度间隔，大，中，小刻度高度，尺寸大小
    public void setTickSizes(int scaleSpacing, int longTickHeight, int midTickHeight, int shortTickHeight, int textOffset, int textSize) {
        this.scaleSpacing = scaleSpacing;
        this.longTickHeight = longTickHeight;
        this.midTickHeight = midTickHeight;
        this.shortTickHeight = shortTickHeight;
        this.textOffset = textOffset;
        textPaint.setTextSize(textSize);
    }

    //设置当前值、最小值、最大值和刻度步长
    public void setRange(float currentValue, float minValue, float maxValue, int valueStep) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        // currentValue is clamped into [minValue, maxValue] before any offset is derived from it.
        if (currentValue > maxValue) {
            this.currentValue = maxValue;
        }
        if (this.currentValue < minValue) {
            this.currentValue = minValue;
        }
        this.valueStep = valueStep;
        // The cast applies to the whole difference before the integer division. For min 0, max 50
        // and step 10: 500 / 10 + 1 = 51 ticks.
        tickCount = (int) (maxValue*10 - minValue*10) / valueStep + 1;
        // The offset that puts the last tick under the centre. With 51 ticks it is -50 *
        // scaleSpacing.
        minScrollX = -(tickCount - 1) * scaleSpacing;
        // For current 30, min 0 and step 10: (0 - 30) / 10 * spacing * 10 = -30 * spacing, so tick
        // 30 sits at the centre.
        currentOffset = (minValue - currentValue) / valueStep * scaleSpacing * 10;
        invalidate();
        setVisibility(VISIBLE);
        notifyValueChange();
    }

    //设置当前值、最小值、最大值和刻度步长，flag为true时回调
    public void setRange(float currentValue, float minValue, float maxValue, int valueStep, boolean flag) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        if (currentValue > maxValue) {
            this.currentValue = maxValue;
        }
        if (this.currentValue < minValue) {
            this.currentValue = minValue;
        }
        this.valueStep = valueStep;
        tickCount = (int) (maxValue*10 - minValue*10) / valueStep + 1;
        minScrollX = -(tickCount - 1) * scaleSpacing;
        currentOffset = (minValue - currentValue) / valueStep * scaleSpacing * 10;
        invalidate();
        setVisibility(VISIBLE);
        // This is the same as the other setRange, except that the listener is called only when
        // flag is true.
        if(flag){
            notifyValueChange();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored, so viewWidth keeps the last real width.
        if (w > 0 && h > 0) {
            viewWidth = w;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tickO;
        float tickX;
        float pointY;
        float alphaTemp;
        int alpha;
        String strValue;
        int halfWidth = viewWidth / 2;
        for (int i = 0; i < tickCount; i++) {
            tickO = currentOffset + halfWidth + scaleSpacing * i;
            // Ticks outside the view are skipped, which also keeps alphaTemp below within [0, 1].
            if (tickO < 0 || tickO > viewWidth) {
                continue;
            }
            //刻度高度值
            if (i % 10 == 0) {
                pointY = longTickHeight;
            } else if (i % 5 == 0) {
                pointY = midTickHeight;
            } else {
                pointY = shortTickHeight;
            }

            //刻度透明度调整
            alphaTemp = tickO - halfWidth;
            // Opacity fades quadratically away from the centre. With halfWidth 500, a tick 250 px
            // off centre gets 1 - 0.5 = 0.5, then 255 * 0.25 = 63; at the view edge it reaches 0.
            alphaTemp = 1 - Math.abs(alphaTemp) / halfWidth;
            alpha = (int) (255 * alphaTemp * alphaTemp);

            tickX = tickO;
            scalePaint.setAlpha(alpha);
            canvas.drawLine(tickX, 0, tickX, pointY, scalePaint);

            //绘制刻度底部值
            if (i % textSpace == 0) {
                // The label is minValue + i * valueStep / 10, computed with BigDecimal to 2
                // decimals. For step 1 and i 15 this gives minValue + 1.5.
                strValue = "" + BigDecimalUtils.add(minValue,BigDecimalUtils.divide(BigDecimalUtils.multiply(i, valueStep), 10.0, 2));
                strValue = NumberFormatterUtil.formatNumberWithSelfValue(strValue);
                textPaint.setAlpha(alpha);
                // Text is centred on the tick and placed below the long tick height plus
                // textOffset, raised by 3dp.
                canvas.drawText(strValue, tickX - textPaint.measureText(strValue) / 2, longTickHeight + textOffset + textHeight-ScreenUtils.dp2px(getContext(),3), textPaint);
            }
        }
        //绘制刻度尺中间图标
        if (pointerResId != -1) {
            Bitmap pointerB = BitmapFactory.decodeResource(getResources(), pointerResId);
            canvas.drawBitmap(pointerB, halfWidth - pointerB.getWidth() / 2, 0, pointerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent is barred from intercepting for the whole gesture, so horizontal drags inside
        // a scrolling container stay with the ruler.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        int x = (int) event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling at once.
                scroller.forceFinished(true);
                lastTouchX = x;
                scrollDelta = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive delta, which lowers the offset and
                // raises the value.
                scrollDelta = lastTouchX - x;
                adjustScrollPosition();
                lastTouchX = x;
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                scrollDelta = lastTouchX - x;
                // The snap must come first: it applies the last delta, aligns the offset and
                // resets lastTouchX to 0. That matches the fling origin of 0 used by startFling.
                snapToNearest();
                startFling();
                return false;
            default:
                break;
        }
        lastTouchX = x;
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tracker is released when the view detaches and obtained again on the next touch.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each fling frame converts the change in scroller X since the previous frame into
        // scrollDelta.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollDelta = lastTouchX - currX;
            // On the final fling frame the ruler snaps to a tick instead of making a plain move.
            if (currX == scroller.getFinalX()) {
                snapToNearest();
            } else {
                adjustScrollPosition();
                lastTouchX = currX;
            }
        }
    }

    private void adjustScrollPosition() {
        currentOffset = currentOffset - scrollDelta;
        // Reaching either end clamps the offset and stops the fling.
        if (currentOffset <= minScrollX) {
            currentOffset = minScrollX;
            scrollDelta = 0;
            scroller.forceFinished(true);
        } else if (currentOffset >= 0) {
            currentOffset = 0;
            scrollDelta = 0;
            scroller.forceFinished(true);
        }
        // Example: spacing 28 px and offset -100 give 100 / 28 = 3.57, rounded to 4. With step 10
        // the value is minValue + 4 * 10 / 10 = minValue + 4.
        currentValue = minValue + Math.round(Math.abs(currentOffset) * 1.0f / scaleSpacing) * valueStep / 10.0f;
        notifyValueChange();
        postInvalidate();
    }

    private void snapToNearest() {
        currentOffset = currentOffset - scrollDelta;
        if (currentOffset <= minScrollX) {
            currentOffset = minScrollX;
        } else if (currentOffset >= 0) {
            currentOffset = 0;
        }
        lastTouchX = 0;
        scrollDelta = 0;

        currentValue = minValue + Math.round(Math.abs(currentOffset) * 1.0f / scaleSpacing) * valueStep / 10.0f;
        //按对齐后的刻度值重新计算偏移量
        currentOffset = (minValue - currentValue) * 10.0f / valueStep * scaleSpacing;
        notifyValueChange();
        postInvalidate();
    }

    private void startFling() {
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        if (Math.abs(xVelocity) > minFlingVelocity) {
            // The fling is unbounded; the ends are enforced frame by frame in
            // adjustScrollPosition. Slower releases only snap.
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    private void notifyValueChange() {
        if (valueListener != null) {
            valueListener.onValueChange(currentValue);
        }
    }

    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The full line height from ascent to descent is used for placing the labels.
        return fm.descent - fm.ascent;
    }

}
