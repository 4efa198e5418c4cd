/*
 * Positions items in a paged grid. On every layout and scroll, fill() scraps all attached views,
 * walks every position to compute its cell from its page and its index within the page, and
 * attaches only the cells that overlap the list's bounds. offset is the single scroll state and is
 * kept in [0, maxOffset()], so the last page's start is the furthest point. Scrolling moves
 * offset, refills and reports the amount consumed. The page helpers serve GridSnapHelper, and the
 * scroll vector points a smooth scroller toward a position's page.
 */
package com.telnonia.baselib.widget.recyclerview;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays items out in pages of rows x columns cells, each page the size of the list, the pages side
 * by side (HORIZONTAL) or one under the other (VERTICAL). Items fill a page row by row. GridSnapHelper
 * stops the scroll on whole pages.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Any orientation other than these two values scrolls in neither direction.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    /** How far the pages are scrolled along the paging direction, in px. */
    private int offset;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Clamped to at least 1, so the page size and cell sizes never divide by zero.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    int getOffset() {
        return offset;
    }

    /** Length of one page along the paging direction. */
    int getPageExtent() {
        // Zero before the first layout; GridSnapHelper checks for a value of 0 or less.
        return orientation == HORIZONTAL ? usableWidth() : usableHeight();
    }

    int getPageOf(int position) {
        // Example: with 2 rows and 3 columns, positions 0 to 5 are page 0 and position 6 starts
        // page 1.
        return position / (rows * columns);
    }

    int getPageSize() {
        return rows * columns;
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int usableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxOffset() {
        // Ceiling division: 13 items with page size 6 make 3 pages, so the offset can reach two
        // page extents.
        int pages = (getItemCount() + getPageSize() - 1) / getPageSize();
        return Math.max(0, pages - 1) * getPageExtent();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Clamps after the data shrinks, so the list never rests past the last page.
        offset = Math.min(offset, maxOffset());
        fill(recycler);
    }

    /** Attaches the items whose cells show at the current offset, and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        // All attached views go to scrap first. getViewForPosition below takes back those still
        // visible, and whatever stays in scrap is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        // Integer division can leave up to columns - 1 px unused on the right, and up to rows - 1
        // px at the bottom.
        int cellWidth = usableWidth() / columns;
        int cellHeight = usableHeight() / rows;
        boolean horizontal = orientation == HORIZONTAL;
        for (int pos = 0; pos < getItemCount(); pos++) {
            int page = getPageOf(pos);
            int inPage = pos % getPageSize();
            // Example: horizontal, 2x3 pages, cell width 100, page width 300 and offset 150 put
            // position 7 (page 1, column 1) at 100 + 300 - 150 = 250 px past the left padding.
            int left = getPaddingLeft() + inPage % columns * cellWidth + (horizontal ? page * usableWidth() - offset : 0);
            int top = getPaddingTop() + inPage / columns * cellHeight + (horizontal ? 0 : page * usableHeight() - offset);
            // Skips cells lying wholly outside the list; a cell that only touches an edge counts
            // as outside.
            if (left >= getWidth() || left + cellWidth <= 0 || top >= getHeight() || top + cellHeight <= 0) {
                continue;
            }
            View view = recycler.getViewForPosition(pos);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Margins are subtracted so that the view plus its margins fills exactly one cell.
            int width = cellWidth - lp.leftMargin - lp.rightMargin;
            int height = cellHeight - lp.topMargin - lp.bottomMargin;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + width, top + lp.topMargin + height);
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        // Goes backward because recycling a view removes it from the scrap list.
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Example: with max offset 2000, offset 1900 and delta 300, the target is 2000 and 100 is
        // returned, which tells the list that the edge was reached.
        int target = Math.max(0, Math.min(maxOffset(), offset + delta));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the position's page. Before the first layout the extent is 0, so
        // the offset stays 0 and the list lands on page 0.
        offset = getPageOf(position) * getPageExtent();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The sign of the distance to the target page's start (-1, 0 or 1), applied only on the
        // paging axis.
        int direction = Integer.signum(getPageOf(targetPosition) * getPageExtent() - offset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
