/*
 * Progress bar that draws its percentage as white text whose x position follows the filled part of
 * the bar. setProgress builds the label, and onDraw measures it, shifts it left of the progress
 * point and clamps it near both edges.
 */
package com.telnonia.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.telnonia.R;

import java.math.BigDecimal;

public class TextFollowingProgressBar extends ProgressBar {
    private float textSize;
    private Paint paint;
    /**
     * Set only by setProgress; onDraw measures it, so it must be set before drawing.
     */
    private String text;

    public TextFollowingProgressBar(Context context) {
        this(context, null);
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JJTextFollowingProgressBar);
        // Falls back to the dp_12 dimension when the attribute is absent; initPaint reads this
        // value, so this must run first.
        textSize = array.getDimension(R.styleable.JJTextFollowingProgressBar_textSize,getResources().getDimension(R.dimen.dp_12));
        array.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }


    private void setText(int progress) {
        text = String.valueOf(progress) + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // 每份进度占的定义方法
        double unit = (double) getWidth() / 100;
        // Text bounds are relative to the baseline, so subtracting their center y centers the text
        // vertically.
        int y = getHeight() / 2 - rect.centerY();

        //该方法得到和progress相对应的位置
        int progress = getProgress();

        double bigValue = unit * progress;

        BigDecimal bigDecimal = new BigDecimal(bigValue).setScale(0, BigDecimal.ROUND_HALF_UP);
        String startStr = bigDecimal.toString();
        Integer i = Integer.valueOf(startStr);
        // Example: width 300 gives unit 3.0, progress 40 gives 120, and a bounds center x of 15
        // subtracts 30, giving 90.
        i = i - rect.centerX() * 2;
        //设置居左的时候
        i = i - 10 >= 10 ? i - 10 : 10;
        //居右的时候
        i = i + 20 + rect.centerX() * 2 >= getWidth() ? i - 10 : i;
        canvas.drawText(text, i, y, paint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The label is rebuilt before the base class takes the new progress.
        setText(progress);
        super.setProgress(progress);
    }
}
