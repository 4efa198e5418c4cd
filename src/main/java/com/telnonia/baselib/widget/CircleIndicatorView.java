/*
 * Draws a vertical line down the horizontal centre of the view between two y positions, with a
 * filled dot at each end: one colour for the top dot and another for the bottom. Default colours,
 * widths and radius are set in the constructor. The endpoints arrive through setEndpoints, which
 * triggers a redraw. Until a non-zero topY is set, onDraw paints nothing.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;

/**
 * 竖直连线两端各带一个圆点的指示控件
 */
public class CircleIndicatorView extends View {

    private int lineStartColor;
    private int lineEndColor;
    private int lineWidth;

    private int circleColor;
    private int bottomCircleColor;
    private int circleBackColor;
    private int circleRadius;

    /**
     * Both are in view pixels and both are 0 until setEndpoints is called.
     */
    private float topY;
    private float bottomY;

    private Paint linePaint;
    private Paint circlePaint;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here. Sizes come from ScreenUtils.dp2px, and the two line
     * colours share one resource, so the default gradient has a single colour.
     */
    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化默认属性
        lineStartColor = ContextCompat.getColor(context, R.color.base_color_7FC6F2);
        lineEndColor = ContextCompat.getColor(context, R.color.base_color_7FC6F2);
        lineWidth = ScreenUtils.dp2px(context, 2.0F);
        circleColor = ContextCompat.getColor(context, R.color.base_color_3DABEE);
        bottomCircleColor = ContextCompat.getColor(context, R.color.base_color_F1C847);
        circleBackColor = ContextCompat.getColor(context, R.color.base_white);
        circleRadius = ScreenUtils.dp2px(context, 5.0F);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // topY stays 0 before setEndpoints, so nothing is drawn. A top endpoint set exactly at y =
        // 0 is also skipped.
        if (topY == 0) {
            return;
        }
        // The line is drawn before the dots so the dots cover its ends.
        drawLine(canvas);
        drawTopCircle(canvas);
        drawBottomCircle(canvas);
    }

    private void drawTopCircle(Canvas canvas) {
        circlePaint.setColor(circleColor);
        canvas.drawCircle(getWidth()/2, topY, circleRadius, circlePaint);
    }

    private void drawLine(Canvas canvas) {
        int x = getWidth()/2;
        float startY = bottomY;
        float endY = topY;
        Path path = new Path();
        path.moveTo(x, endY);
        path.lineTo(x, startY);

        // The gradient runs diagonally from the bottom-left (lineEndColor) to the top-right
        // (lineStartColor) across the whole view. It is rebuilt on every draw, so new colours or
        // sizes take effect at the next redraw.
        linePaint.setShader(new LinearGradient(0, getHeight(), getWidth(), 0, lineEndColor, lineStartColor, Shader.TileMode.CLAMP));
        canvas.drawPath(path, linePaint);
    }

    private void drawBottomCircle(Canvas canvas) {
        circlePaint.setColor(bottomCircleColor);
        canvas.drawCircle(getWidth()/2, bottomY, circleRadius, circlePaint);
    }

    /**
     * None of these setters calls invalidate, so their changes appear only when the view is next
     * redrawn, for example through setEndpoints.
     */
    public int getmLineStartColor() {
        return lineStartColor;
    }

    public void setmLineStartColor(int mLineStartColor) {
        this.lineStartColor = mLineStartColor;
    }

    public int getmLineEndColor() {
        return lineEndColor;
    }

    public void setmLineEndColor(int mLineEndColor) {
        this.lineEndColor = mLineEndColor;
    }

    public int getmLineWidth() {
        return lineWidth;
    }

    /**
     * This also updates linePaint, because the stroke width is not reapplied during drawing.
     */
    public void setmLineWidth(int mLineWidth) {
        this.lineWidth = mLineWidth;
        linePaint.setStrokeWidth(mLineWidth);
    }

    public int getmCircleColor() {
        return circleColor;
    }

    public void setmCircleColor(int mCircleColor) {
        this.circleColor = mCircleColor;
    }

    public int getmCircleBackColor() {
        return circleBackColor;
    }

    public void setmCircleBackColor(int mCircleBackColor) {
        this.circleBackColor = mCircleBackColor;
    }

    public int getmCircleRadius() {
        return circleRadius;
    }

    public void setmCircleRadius(int mCircleRadius) {
        this.circleRadius = mCircleRadius;
    }

    /**
     * This stores both y positions and schedules a redraw; topY must be non-zero for anything to
     * appear.
     */
    public void setEndpoints(float topY, float bottomY) {
        this.topY = topY;
        this.bottomY = bottomY;
        invalidate();
    }

}
