package com.telnonia.baselib.widget.tablayout.entity;

/**
 * The tab type under its other package, the same as listener.TabEntity2.
 */
public interface TabEntity2 extends com.telnonia.baselib.widget.tablayout.listener.TabEntity2 {
}
