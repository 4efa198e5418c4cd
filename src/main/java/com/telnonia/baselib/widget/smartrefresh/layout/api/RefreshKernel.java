package com.telnonia.baselib.widget.smartrefresh.layout.api;

/**
 * Handed to a header when the layout sets it up.
 */
public interface RefreshKernel {
}
