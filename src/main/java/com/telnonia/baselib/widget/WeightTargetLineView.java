/*
 * Overlay that draws lines at y values handed in, such as those from ScrollChartView's
 * getTargetTopPoint and getTargetBottomPoint. It draws nothing until setTargetPoints gives it two
 * non-negative values, and each call redraws both lines.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Two dashed lines across the chart marking the target weight range (y pixels, top and bottom). */
public class WeightTargetLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 marks an unset line; any negative value for either bound suppresses both lines.
     */
    private float topY = -1;
    private float bottomY = -1;

    public WeightTargetLineView(Context context) {
        this(context, null);
    }

    public WeightTargetLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.parseColor("#4CC27E"));
        // Dashes and gaps are each 4 dp long.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    public void setTargetPoints(float topY, float bottomY) {
        this.topY = topY;
        this.bottomY = bottomY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (topY < 0 || bottomY < 0) {
            return;
        }
        canvas.drawLine(0, topY, getWidth(), topY, paint);
        canvas.drawLine(0, bottomY, getWidth(), bottomY, paint);
    }
}
