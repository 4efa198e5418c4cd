package com.telnonia.yywlib.lib.widget.recycle.coverflow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal row of equally wide cards that SkidRightSnapHelper snaps to whole positions.
 */
public class SkidRightLayoutManager extends RecyclerView.LayoutManager {

    private int mOffset;
    private int mItemWidth;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) return;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            mItemWidth = getDecoratedMeasuredWidth(child);
            int left = i * mItemWidth - mOffset;
            layoutDecorated(child, left, 0, left + mItemWidth, getDecoratedMeasuredHeight(child));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mItemWidth * state.getItemCount() - getWidth());
        int consumed = Math.max(-mOffset, Math.min(dx, max - mOffset));
        mOffset += consumed;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    /** The distance to scroll so that the card at {@code position} starts at the left edge. */
    public int calculateDistanceToPosition(int position) {
        return position * mItemWidth - mOffset;
    }

    /**
     * The card to settle on: with no fling (direction 0) the nearest one; after a fling the next
     * one in its direction once {@code fixValue} of the way there.
     */
    public int getFixedScrollPosition(int direction, float fixValue) {
        if (mItemWidth == 0 || getItemCount() == 0) return RecyclerView.NO_POSITION;
        float pos = mOffset / (float) mItemWidth;
        int target = direction > 0 ? (int) (pos + fixValue) : direction < 0 ? (int) (pos + 1 - fixValue) : Math.round(pos);
        return Math.max(0, Math.min(getItemCount() - 1, target));
    }
}
