package com.telnonia.healthService.widget.linklist;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the header of the section at the top of the list: for the first visible row, the nearest
 * header at or above it (items of the header view type) is shown in the container; the next header
 * pushes the pinned one up as it arrives. With no header above, the container is hidden.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final HsStickyHeadContainer container;
    private final int headerViewType;
    private StickyChangeListener listener;

    public StickyItemDecoration(Context context, HsStickyHeadContainer container, int headerViewType) {
        this.container = container;
        this.headerViewType = headerViewType;
    }

    public void setOnStickyChangeListener(StickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0 || listener == null) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int header = -1;
        for (int i = first; i >= 0; i--) {
            if (i < adapter.getItemCount() && adapter.getItemViewType(i) == headerViewType) {
                header = i;
                break;
            }
        }
        if (header < 0) {
            listener.onStickyHide();
            return;
        }
        listener.onStickyShow(header);
        float offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == headerViewType) {
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        container.setTranslationY(offset);
    }
}
