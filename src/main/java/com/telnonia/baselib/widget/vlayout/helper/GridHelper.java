package com.telnonia.baselib.widget.vlayout.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.baselib.widget.vlayout.LayoutManagerHelper;
import com.telnonia.baselib.widget.vlayout.OrientationHelper;
import com.telnonia.baselib.widget.vlayout.VirtualLayoutManager;

/**
 * Grid of spanCount columns in a vertical list, one row per layoutChunk. Columns are hGap apart
 * and rows vGap apart; the margins and paddings go around the whole grid. With autoExpand, a
 * last row that is not full shares the whole width among its items.
 */
public class GridHelper extends BaseLayoutHelper {

    private final int spanCount;
    private int vGap;
    private int hGap;
    private boolean autoExpand = true;

    public GridHelper(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setVGap(int vGap) {
        this.vGap = Math.max(0, vGap);
    }

    public void setHGap(int hGap) {
        this.hGap = Math.max(0, hGap);
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    @Override
    public void layoutChunk(RecyclerView.Recycler recycler, RecyclerView.State state, VirtualLayoutManager.LayoutStateWrapper layoutState, LayoutChunkResult result, LayoutManagerHelper helper) {
        int pos = layoutState.getCurrentPosition();
        if (isOutOfRange(pos)) {
            return;
        }
        int first = getRange().getLower().intValue();
        int last = getRange().getUpper().intValue();
        int rowStart = first + (pos - first) / spanCount * spanCount;
        int rowEnd = Math.min(last, rowStart + spanCount - 1);

        // Going down the views come from pos up to the row's end, going up from pos down to its start.
        int count = layoutState.getLayoutDirection() == -1 ? pos - rowStart + 1 : rowEnd - pos + 1;
        View[] views = new View[count];
        int n = 0;
        while (n < count) {
            View view = getChildView(recycler, layoutState, helper, result);
            if (view == null) {
                break;
            }
            views[n++] = view;
        }
        if (n == 0) {
            return;
        }

        int available = helper.getContentWidth() - helper.getPaddingLeft() - helper.getPaddingRight()
                - getHorizontalMargin() - getHorizontalPadding();
        int columns = autoExpand && rowEnd == last ? rowEnd - rowStart + 1 : spanCount;
        int cellWidth = (available - hGap * (columns - 1)) / columns;
        int heightAvailable = helper.getContentHeight() - helper.getPaddingTop() - helper.getPaddingBottom()
                - getVerticalMargin() - getVerticalPadding();
        OrientationHelper orientationHelper = helper.getOrientationHelper();
        int rowHeight = 0;
        for (int i = 0; i < n; i++) {
            VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams) views[i].getLayoutParams();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY);
            int heightSpec = helper.getChildMeasureSpec(heightAvailable, lp.height, true);
            helper.measureChildWithMargins(views[i], widthSpec, heightSpec);
            rowHeight = Math.max(rowHeight, orientationHelper.getDecoratedMeasurement(views[i]));
        }

        // Each row owns the space above it: the grid's top edge for the first row, vGap for the others.
        int topSpace = rowStart == first ? marginTop + paddingTop : vGap;
        int bottomSpace = rowEnd == last ? marginBottom + paddingBottom : 0;
        result.consumed = topSpace + rowHeight + bottomSpace;
        int top = layoutState.getLayoutDirection() == -1
                ? layoutState.getOffset() - bottomSpace - rowHeight
                : layoutState.getOffset() + topSpace;

        for (int i = 0; i < n; i++) {
            int column = ((RecyclerView.LayoutParams) views[i].getLayoutParams()).getViewLayoutPosition() - rowStart;
            int left = helper.getPaddingLeft() + marginLeft + paddingLeft + column * (cellWidth + hGap);
            layoutChild(views[i], left, top, left + orientationHelper.getDecoratedMeasurementInOther(views[i]),
                    top + orientationHelper.getDecoratedMeasurement(views[i]), helper);
            handleStateOnResult(result, views[i]);
        }
    }
}
