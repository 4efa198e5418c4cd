/*
 * Bridges vlayout's layout callbacks to this package's types. layoutViews wraps vlayout's chunk
 * result and manager helper, calls the subclass's layoutChunk, then copies the consumed space
 * back. checkAnchorInfo is routed through onLayoutStart, whose default hands control back to
 * vlayout's own anchor check. The protected helpers unwrap the same wrappers again, so subclasses
 * reach vlayout's base methods without handling vlayout types.
 */
package com.telnonia.baselib.widget.vlayout.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.baselib.widget.vlayout.LayoutManagerHelper;
import com.telnonia.baselib.widget.vlayout.VirtualLayoutManager;

/**
 * Lays out one item per call of layoutChunk. vlayout's layoutViews and checkAnchorInfo come here as
 * layoutChunk and onLayoutStart, with this package's helper and result types.
 */
public abstract class BaseLayoutHelper extends MarginPaddingLayoutHelper {

    protected float aspectRatio = Float.NaN;
    protected int fixedSpacing;

    public void setFixedSpacing(int spacing) {
        fixedSpacing = spacing;
    }

    /**
     * Implementations lay out the next item or items from layoutState and must set result.consumed
     * to the space used along the list. Returning without setting it reports 0.
     */
    public abstract void layoutChunk(RecyclerView.Recycler recycler, RecyclerView.State state,
                                     VirtualLayoutManager.LayoutStateWrapper layoutState, LayoutChunkResult result, LayoutManagerHelper helper);

    @Override
    public void layoutViews(RecyclerView.Recycler recycler, RecyclerView.State state,
                            com.alibaba.android.vlayout.VirtualLayoutManager.LayoutStateWrapper layoutState,
                            com.alibaba.android.vlayout.layout.LayoutChunkResult result,
                            com.alibaba.android.vlayout.LayoutManagerHelper helper) {
        // The wrapper keeps vlayout's result so getChildView and handleStateOnResult can reach it.
        // Only consumed is copied back after layoutChunk returns.
        LayoutChunkResult chunk = new LayoutChunkResult(result);
        layoutChunk(recycler, state, layoutState, chunk, new LayoutManagerHelper(helper));
        result.mConsumed = chunk.consumed;
    }

    /**
     * Calls vlayout's checkAnchorInfo through super, not the override below, so the two methods do
     * not recurse. Subclasses overriding this should call super to keep that check.
     */
    public void onLayoutStart(RecyclerView.State state, VirtualLayoutManager.AnchorInfoWrapper anchorInfo, LayoutManagerHelper helper) {
        super.checkAnchorInfo(state, anchorInfo, helper.getDelegate());
    }

    @Override
    public void checkAnchorInfo(RecyclerView.State state, com.alibaba.android.vlayout.VirtualLayoutManager.AnchorInfoWrapper anchorInfo,
                                com.alibaba.android.vlayout.LayoutManagerHelper helper) {
        onLayoutStart(state, anchorInfo, new LayoutManagerHelper(helper));
    }

    protected View getChildView(RecyclerView.Recycler recycler, VirtualLayoutManager.LayoutStateWrapper layoutState,
                                LayoutManagerHelper helper, LayoutChunkResult result) {
        // Returns the next view for layoutState through vlayout's nextView. GridHelper treats null
        // as no more views and stops filling the row.
        return nextView(recycler, layoutState, helper.getDelegate(), result.result);
    }

    protected int getBeforeSpace(LayoutManagerHelper helper, boolean vertical, boolean layoutEnd, boolean overLapMargin) {
        return computeStartSpace(helper.getDelegate(), vertical, layoutEnd, overLapMargin);
    }

    protected int getAfterSpace(LayoutManagerHelper helper, boolean vertical, boolean layoutEnd, boolean overLapMargin) {
        return computeEndSpace(helper.getDelegate(), vertical, layoutEnd, overLapMargin);
    }

    /**
     * The delegate's static type selects vlayout's overload, so this method does not call itself.
     */
    protected void layoutChild(View view, int left, int top, int right, int bottom, LayoutManagerHelper helper) {
        layoutChild(view, left, top, right, bottom, helper.getDelegate());
    }

    protected void handleStateOnResult(LayoutChunkResult result, View view) {
        handleStateOnResult(result.result, view);
    }
}
