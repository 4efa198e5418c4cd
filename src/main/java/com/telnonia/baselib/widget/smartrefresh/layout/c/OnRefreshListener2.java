package com.telnonia.baselib.widget.smartrefresh.layout.c;

import com.telnonia.baselib.widget.smartrefresh.layout.a.RefreshLayout2;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A refresh listener that is handed the layout as an {@code a.RefreshLayout2}.
 */
public interface OnRefreshListener2 extends OnRefreshListener {

    void onRefresh(RefreshLayout2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout2) refreshLayout);
    }
}
