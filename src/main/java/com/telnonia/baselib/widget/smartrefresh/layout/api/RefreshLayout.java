package com.telnonia.baselib.widget.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * 刷新布局: what a refresh listener may do with the layout that called it.
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the refresh after {@code delayed} milliseconds. */
    default RefreshLayout finishRefresh(int delayed) {
        getLayout().postDelayed(this::finishRefresh, delayed);
        return this;
    }

    /** Ends the loading of more after {@code delayed} milliseconds. */
    default RefreshLayout finishLoadMore(int delayed) {
        getLayout().postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    RefreshLayout setEnableLoadMore(boolean enabled);
}
