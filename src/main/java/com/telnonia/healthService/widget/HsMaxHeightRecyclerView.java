/*
 * A RecyclerView that, once more than six rows are attached, sizes itself as one row's height
 * times the item count, capped at maxHeight.
 */
package com.telnonia.healthService.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.baselib.utils.ScreenUtils;

public class HsMaxHeightRecyclerView extends RecyclerView {
    /**
     * 400 px when the view is built in code; the XML constructor replaces this with 400 dp.
     */
    private int maxHeight = 400;

    public HsMaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HsMaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxHeight = ScreenUtils.dpToPx(context, 400);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (getChildCount() > 6) {
            View firstChild = getChildAt(0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
            firstChild.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Row height is the first child's natural height plus this view's vertical padding and
            // the child's margins, e.g. 100 + 0 + 10 + 10 = 120 px.
            int height = firstChild.getMeasuredHeight() + getPaddingTop() + getPaddingBottom() + params.topMargin + params.bottomMargin;
            // With 20 items that row gives 2400 px, so the cap applies; the width is taken
            // straight from the spec size.
            setMeasuredDimension(MeasureSpec.getSize(widthSpec), Math.min(height * getAdapter().getItemCount(), maxHeight));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }


}
