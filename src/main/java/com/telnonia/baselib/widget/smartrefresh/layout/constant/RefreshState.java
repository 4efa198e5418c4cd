package com.telnonia.baselib.widget.smartrefresh.layout.constant;

/**
 * The states a refresh layout passes through.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish, ReleaseToLoad, LoadReleased, Loading
}
