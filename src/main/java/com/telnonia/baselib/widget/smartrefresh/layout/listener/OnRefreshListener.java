package com.telnonia.baselib.widget.smartrefresh.layout.listener;

import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the layout to refresh.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
