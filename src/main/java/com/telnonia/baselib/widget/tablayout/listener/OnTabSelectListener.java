package com.telnonia.baselib.widget.tablayout.listener;

/**
 * Told which tab was picked, or picked again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
