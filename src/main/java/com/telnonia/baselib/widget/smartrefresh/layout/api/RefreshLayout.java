package com.telnonia.baselib.widget.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * 刷新布局: what a refresh listener may do with the layout that called it.
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
