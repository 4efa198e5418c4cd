/*
 * Splits the gap between columns across each cell's left and right offsets according to its column
 * index, and puts the full gap under every cell.
 */
package com.telnonia.yywlib.lib.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps of {@code space} dp between the cells of a grid with {@code spanCount} columns, none
 * at the outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public GridSpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to px with rounding; for example, space 10 at density 2.75 gives 28 px.
        int px = (int) (space * view.getResources().getDisplayMetrics().density + 0.5f);
        Object lp = view.getLayoutParams();
        int column = lp instanceof StaggeredGridLayoutManager.LayoutParams
                ? ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex()
                : parent.getChildAdapterPosition(view) % spanCount;
        // Each cell gets px*(spanCount-1)/spanCount in total. With 3 columns and px 30, columns 0,
        // 1 and 2 get left/right 0/20, 10/10 and 20/0, which leaves 30 between neighbours.
        outRect.left = column * px / spanCount;
        outRect.right = px - (column + 1) * px / spanCount;
        outRect.bottom = px;
    }
}
