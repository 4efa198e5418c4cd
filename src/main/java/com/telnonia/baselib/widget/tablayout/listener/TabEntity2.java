package com.telnonia.baselib.widget.tablayout.listener;

/**
 * One tab of a tab bar.
 */
public interface TabEntity2 extends TabEntity {
}
