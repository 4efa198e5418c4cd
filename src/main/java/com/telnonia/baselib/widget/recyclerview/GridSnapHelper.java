/*
 * Snaps a PagerGridLayoutManager to page starts. Any other layout manager gets no snap: a zero
 * distance, a null view and NO_POSITION. A target view maps to its page, and the distance is that
 * page's start minus the current offset along the paging axis. Without a fling, the page whose
 * start is nearest the offset wins. A fling with positive velocity targets the page after the one
 * containing the offset, and any other velocity targets that page itself, capped at the last page.
 */
package com.telnonia.baselib.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Stops a PagerGridLayoutManager's scroll on whole pages: a drag settles on the nearest page, a
 * fling moves one page on in its direction.
 */
public class GridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pager = (PagerGridLayoutManager) layoutManager;
            // Example: page extent 1000 and offset 1300 give a distance of 700 for a target on
            // page 2, or -300 for one on page 1.
            int distance = pager.getPageOf(pager.getPosition(targetView)) * pager.getPageExtent() - pager.getOffset();
            // Only the scrolling axis gets a distance; the other stays 0.
            out[pager.canScrollHorizontally() ? 0 : 1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager pager = (PagerGridLayoutManager) layoutManager;
        if (pager.getPageExtent() <= 0) {
            return null;
        }
        // Rounds the offset to whole pages: with extent 1000, offset 1300 gives page 1 and offset
        // 1600 gives page 2.
        int nearest = Math.round(pager.getOffset() / (float) pager.getPageExtent());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Returns the first attached child on that page; if none of its children is attached,
            // there is no snap view.
            if (pager.getPageOf(pager.getPosition(child)) == nearest) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager pager = (PagerGridLayoutManager) layoutManager;
        if (pager.getPageExtent() <= 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = pager.canScrollHorizontally() ? velocityX : velocityY;
        // With offset 1300 and extent 1000, a positive velocity gives page 2, and zero or negative
        // gives page 1.
        int page = pager.getOffset() / pager.getPageExtent() + (velocity > 0 ? 1 : 0);
        int lastPage = pager.getPageOf(pager.getItemCount() - 1);
        // Returns the page's first position; for example, a page size of 6 makes page 2 start at
        // position 12.
        return Math.min(page, lastPage) * pager.getPageSize();
    }
}
