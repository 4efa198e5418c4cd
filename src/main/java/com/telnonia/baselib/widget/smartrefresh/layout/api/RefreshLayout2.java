package com.telnonia.baselib.widget.smartrefresh.layout.api;

/**
 * The refresh layout as the newer listeners and headers see it.
 */
public interface RefreshLayout2 extends RefreshLayout {
}
