/*
 * Reserves a strip below each row of a RecyclerView and paints it light grey. getItemOffsets makes
 * the gap and onDraw fills it. Both use the same height field, so the painted line covers the gap
 * exactly.
 */
package com.telnonia.fetalheart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1 dp divider under each record row.
 */
public class RecordItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public RecordItemDecoration(Context context) {
        paint.setColor(0xFFEEEEEE);
        // Rounds the screen density to whole pixels, with a floor of 1. For example, density 2.75
        // gives 3 px and density 0.75 gives 1 px.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Spans the parent's width inside its padding, running from each child's bottom edge
            // down by height, which is the gap that getItemOffsets left.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
