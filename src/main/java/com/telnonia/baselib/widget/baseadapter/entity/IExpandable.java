package com.telnonia.baselib.widget.baseadapter.entity;

import java.util.List;

/**
 * A row with child rows that the adapter shows below it while it is expanded.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
