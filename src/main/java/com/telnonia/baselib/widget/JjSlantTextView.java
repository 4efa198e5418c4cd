/*
 * A TextView that, when jjIsSlant is true (the default), draws a 1dp diagonal line in the
 * base_color_FC2020 colour from the top-left corner to the bottom-right corner over its text.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;

public class JjSlantTextView extends AppCompatTextView {

    private Paint slantPaint;
    private boolean isSlant;

    public JjSlantTextView(Context context) {
        this(context, null);
    }

    public JjSlantTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JjSlantTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs,defStyleAttr);
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JjSlantTextView);
        // The line is drawn unless the layout sets jjIsSlant to false.
        isSlant = a.getBoolean(R.styleable.JjSlantTextView_jjIsSlant,true);
        a.recycle();
    }

    private void initPaint(){
        slantPaint = new Paint();
        slantPaint.setColor(ContextCompat.getColor(getContext(), R.color.base_color_FC2020));
        slantPaint.setStrokeWidth(ScreenUtils.dp2px(getContext(), 1));
        slantPaint.setAntiAlias(true);    //消除锯齿
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line is drawn after super.onDraw, so it lies on top of the text. It uses the
        // measured size, which includes padding.
        super.onDraw(canvas);
        if(isSlant){
            canvas.drawLine(0,0,this.getMeasuredWidth(),this.getMeasuredHeight(),slantPaint);
        }
    }

}
