package com.telnonia.baselib.widget.smartrefresh.layout.listener;

import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the list has been scrolled to its end and more may be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
