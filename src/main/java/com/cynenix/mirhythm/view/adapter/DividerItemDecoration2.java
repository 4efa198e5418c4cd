/*
 * Draws a divider after each visible child of a vertical or horizontal RecyclerView and reserves
 * room for it. The divider comes from the theme's listDivider attribute, or from a drawable
 * resource passed to the second constructor. getItemOffsets adds the divider's intrinsic height
 * below every item, or its intrinsic width to the right of it. onDraw then paints the drawable
 * into that gap for each attached child, in the direction set by setOrientation.
 */
package com.cynenix.mirhythm.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration
{
    private static final int[] ATTRS = new int[]
    { android.R.attr.listDivider };

    private int orientation;
    private Drawable divider;

    /**
     * 默认分割线：取自主题的listDivider
     * @param context
     * @param orientation 列表方向
     */
    public DividerItemDecoration2(Context context, int orientation)
    {
        // The styled attributes are read once and recycled at once, because TypedArray instances
        // are pooled and must be handed back.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * 自定义分割线
     * @param context
     * @param orientation 列表方向
     * @param drawableId  分割线图片
     */
    public DividerItemDecoration2(Context context, int orientation, int drawableId)
    {
        // Runs the theme constructor first so the orientation is checked, then replaces the theme
        // divider with the given drawable.
        this(context, orientation);

        divider = ContextCompat.getDrawable(context, drawableId);
    }

    public void setOrientation(int orientation)
    {
        // Only LinearLayoutManager.HORIZONTAL or VERTICAL is accepted. Any other value throws and
        // leaves the earlier orientation in place.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL)
        {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent)
    {
        if (orientation == LinearLayoutManager.VERTICAL)
        {
            drawVertical(c, parent);
        }
        else
        {
            drawHorizontal(c, parent);
        }

    }

    public void drawVertical(Canvas c, RecyclerView parent)
    {
        // The divider spans the RecyclerView's width minus its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);
            RecyclerView recyclerView = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: for a child whose bottom is 200, with a bottom margin of 8 and a 2-pixel
            // divider, the divider's bounds run from 208 to 210 vertically.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent)
    {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical. The divider starts after the child's right edge plus its right
            // margin, is as wide as its intrinsic width, and spans the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent)
    {
        if (orientation == LinearLayoutManager.VERTICAL)
        {
            // Every item gets this extra space, including the last one, so a divider is also drawn
            // after the final row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
        else
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
