package com.telnonia.baselib.widget.smartrefresh.layout.listener;

import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout2;

/**
 * The refresh listener of the newer headers; the layout hands itself in as a RefreshLayout2.
 */
public interface OnRefreshListener2 extends OnRefreshListener {

    void onRefresh(RefreshLayout2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout2) refreshLayout);
    }
}
