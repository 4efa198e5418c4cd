/*
 * Adapts SwipeRefreshLayout to RefreshLayout. The constructor wraps the base class's refresh
 * callback, so a user pull first tells the header Refreshing and then calls this class's listener;
 * finishRefresh undoes both. Loading more comes from a scroll listener on a RecyclerView child,
 * which is looked up after inflation or when a load-more listener is set. The loadingMore flag is
 * set when onLoadMore fires and cleared only by finishLoadMore, so only one load runs at a time,
 * and each load must end with finishLoadMore, called directly or delayed.
 */
package com.telnonia.baselib.widget.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshHeader;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.RefreshState;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 下拉刷新布局, handed on to AndroidX's SwipeRefreshLayout for the pull and the spinner. The refresh
 * header is told the states; loading more is asked for when the inner list cannot scroll further
 * down, once until finishLoadMore.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader refreshHeader;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private RecyclerView watchedList;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is needed because setOnRefreshListener is overloaded here for the library's own
        // listener type; this call sets SwipeRefreshLayout's own callback instead.
        super.setOnRefreshListener(() -> {
            changeState(RefreshState.Refreshing);
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    public SmartRefreshLayout setOnRefreshListener(com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        watchList();
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(View footer) {
        return this;
    }

    /** The header's size and pull rate belong to the classic header; the spinner keeps its own. */
    public SmartRefreshLayout setHeaderHeight(float dp) {
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    /** Loading more always waits for the list's end; content translation is the spinner's own. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public boolean autoRefresh() {
        // setRefreshing(true) shows the spinner without invoking the base refresh callback, so the
        // header update and the listener call are made here by hand.
        setRefreshing(true);
        changeState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Hides the spinner, lets the header react, then resets the header to None; the int
        // returned by onFinish is not used.
        setRefreshing(false);
        if (refreshHeader != null) refreshHeader.onFinish(this, true);
        changeState(RefreshState.None);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private void changeState(RefreshState state) {
        // No current state is kept, so the header is always told the old state was None.
        if (refreshHeader != null) refreshHeader.onStateChanged(this, RefreshState.None, state);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchList();
    }

    private void watchList() {
        // Returns early once a list is found, so the scroll listener is attached only once; when
        // there is no RecyclerView child yet, the next call searches again.
        if (watchedList != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            // The loop does not stop at a match, so when there are several RecyclerView children
            // the last one is watched.
            if (getChildAt(i) instanceof RecyclerView) watchedList = (RecyclerView) getChildAt(i);
        }
        if (watchedList == null) return;
        watchedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the content moved up, and canScrollVertically(1) returning false
                // means the bottom is reached; the listener field is read on each event, so a
                // replaced listener needs no re-registration.
                if (dy > 0 && loadMoreEnabled && !loadingMore && loadMoreListener != null && !recyclerView.canScrollVertically(1)) {
                    // Set before calling out, so scroll events that arrive during the load do not
                    // fire it again.
                    loadingMore = true;
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }
}
