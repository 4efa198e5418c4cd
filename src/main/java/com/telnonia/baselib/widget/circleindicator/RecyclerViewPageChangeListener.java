package com.telnonia.baselib.widget.circleindicator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * Page callbacks for a sideways RecyclerView: while it scrolls, the first visible item's adapter
 * position and how far it has moved out; once it settles, that position as the selected page.
 */
public abstract class RecyclerViewPageChangeListener extends RecyclerView.OnScrollListener {

    public abstract void onPageSelected(int position);

    public abstract void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();
        View first = manager.findViewByPosition(position);
        if (first == null) {
            return;
        }
        int offset = recyclerView.getPaddingLeft() - first.getLeft();
        onPageScrolled(position, first.getWidth() == 0 ? 0 : offset / (float) first.getWidth(), offset);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = manager.findFirstCompletelyVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION) {
                onPageSelected(position);
            }
        }
    }
}
