package com.telnonia.baselib.widget.smartrefresh.layout.api;

/**
 * A load-more footer: a refresh header that can also show that there is nothing more to load.
 */
public interface RefreshFooter extends RefreshHeader {
    boolean setNoMoreData(boolean noMoreData);
}
