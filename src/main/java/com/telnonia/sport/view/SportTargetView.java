/*
 * Draws a filled horizontal band across the full width between two pixel y positions, with a text
 * label placed just below each edge. setRange stores the edges and invalidates the view. onDraw
 * skips all drawing while both edges are still zero, their initial state.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;

public class SportTargetView extends View {

    private Paint rectPaint;
    private Paint textPaint;
    private Context context;

    /**
     * These are pixel y positions: the band runs from top to bottom, and each label sits just
     * below one of them.
     */
    private float top, bottom;
    private int color;

    public SportTargetView(Context context) {
        this(context, null);
    }

    public SportTargetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportTargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The results of these two calls are not used.
        ContextCompat.getColor(context, R.color.base_color_FE706B);
        color = ContextCompat.getColor(context, R.color.base_color_DF8A14);
        ScreenUtils.dp2px(context, 1);


        rectPaint = new Paint();
        rectPaint.setColor(color);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.dp2px(context, 12));
        textPaint.setColor(ContextCompat.getColor(context, R.color.base_color_56));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (top == 0 && bottom == 0) return;

        drawZones(canvas);
    }

    private void drawZones(Canvas canvas) {
        RectF rect2 = new RectF(0, top, getWidth(), bottom);
        canvas.drawRect(rect2, rectPaint);

        Rect bounds = new Rect();
        String text = "有效强度区间";
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // The text is centred on x = 50 dp because textPaint is centre-aligned, and each label
        // sits 15 dp below its edge.
        canvas.drawText(text, ScreenUtils.dp2px(context, 50), bottom + ScreenUtils.dp2px(context, 15), textPaint);

        String text2 = "强度过大区间";
        textPaint.getTextBounds(text2, 0, text2.length(), bounds);
        canvas.drawText(text2, ScreenUtils.dp2px(context, 50), top + ScreenUtils.dp2px(context, 15), textPaint);
    }


    /**
     * The arguments come bottom first, then top.
     */
    public void setRange(float mBottom, float mTop) {
        this.bottom = mBottom;
        this.top = mTop;

        // top is moved down by 1.8 dp, which overrides the plain assignment just above.
        this.top = mTop + ScreenUtils.dp2px(context, 1.8f);
        invalidate();
    }
}
