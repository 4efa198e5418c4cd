/*
 * Draws a centred row of page dots, one per page, and gives the selected dot a different colour.
 * createIndicators sets the count and the selection, and setSelectedPosition moves the selection
 * and redraws.
 */
package com.telnonia.baselib.widget.circleindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots, centred; the selected page's dot is dark, the others light. */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int selected;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp in pixels, so a density of 2 gives 6 px.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void createIndicators(int count, int currentPosition) {
        this.count = count;
        this.selected = currentPosition;
        requestLayout();
        invalidate();
    }

    public void setSelectedPosition(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to twice the dot diameter, and width comes from the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = radius * 4;
        // Starts half the dots' span left of centre: with width 300 and radius 6 the gap is 24, so
        // three dots sit at 126, 150 and 174.
        float x = getWidth() / 2f - gap * (count - 1) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.parseColor("#3DABEE") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
