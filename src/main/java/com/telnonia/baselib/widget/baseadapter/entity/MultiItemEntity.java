package com.telnonia.baselib.widget.baseadapter.entity;

/**
 * An item of a list with several row kinds.
 */
public interface MultiItemEntity {
    int getItemType();
}
