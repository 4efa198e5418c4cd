package com.telnonia.baselib.widget.smartrefresh.layout.a;

/**
 * The refresh layout as the listeners of the {@code c} package see it.
 */
public interface RefreshLayout2 extends com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout2 {
}
