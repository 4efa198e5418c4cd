/*
 * One expandable group for the base adapter's guidance matter list. It holds a fixed title and
 * hasData flag, a list of child rows that only grows, and an expanded flag that the adapter sets
 * when the group opens or closes.
 */
package com.telnonia.yywlib.lib.data;

import com.telnonia.baselib.widget.baseadapter.entity.IExpandable;
import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A group row (view type 0) of the guidance matter list: its title, whether it has matters, and
 * its child rows, shown while it is expanded.
 */
public class YyGuideMatterItemEntity implements MultiItemEntity, IExpandable<YyGuideMatterChildItemEntity> {

    private final String title;
    private final boolean hasData;
    private boolean expanded;
    /**
     * Final and created empty, so getSubItems never returns null. It returns this same list, not a
     * copy.
     */
    private final List<YyGuideMatterChildItemEntity> subItems = new ArrayList<>();

    public YyGuideMatterItemEntity(String title, boolean hasData) {
        this.title = title;
        this.hasData = hasData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void addSubItem(YyGuideMatterChildItemEntity subItem) {
        subItems.add(subItem);
    }

    @Override
    public List<YyGuideMatterChildItemEntity> getSubItems() {
        return subItems;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Level 0 and item type 0 mark every instance as a top-level group row.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
