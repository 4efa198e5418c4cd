/*
 * Draws a horizontal download bar. A coloured line runs up to the current point, the percentage
 * text sits there, and a grey line runs from after the text to the right edge. setProgress clamps
 * the value and redraws, and setReachedBarColor recolours both the line and the text.
 */
package com.velbelix.gjyunyingw.module.update.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download bar: the reached part in the bar colour, then the percentage, then the rest in grey.
 */
public class NumberProgressBar extends View {
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int max = 100;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths are in dp and the text size is in sp, scaled by the screen's density.
        float density = context.getResources().getDisplayMetrics().density;
        reached.setColor(Color.rgb(66, 145, 241));
        reached.setStrokeWidth(2 * density);
        unreached.setColor(Color.rgb(204, 204, 204));
        unreached.setStrokeWidth(1.5f * density);
        text.setColor(Color.rgb(66, 145, 241));
        text.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..max: with the default max, -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setMax(int max) {
        // A zero or negative max falls back to 100, which keeps onDraw from dividing by zero.
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reached.setColor(color);
        text.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 1.5 times the text size plus padding; the width is taken from the spec as
        // given.
        int height = (int) (text.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The percent is an integer: progress 50 with max 200 gives "25%".
        String label = progress * 100 / max + "%";
        float labelWidth = text.measureText(label);
        // The label's width is kept out of the track, so at full progress the text ends at the
        // right padding.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - labelWidth;
        float x = getPaddingLeft() + width * progress / max;
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, x, y, reached);
        // Ascent is negative, so subtracting half of descent plus ascent centres the text on the
        // line.
        canvas.drawText(label, x, y - (text.descent() + text.ascent()) / 2, text);
        canvas.drawLine(x + labelWidth, y, getWidth() - getPaddingRight(), y, unreached);
    }
}
