/*
 * Selectable child row for a multi-type list. It holds a title, a selected flag, and the group and
 * child indexes that locate it, and all of these can be changed after construction. It reports the
 * fixed item type 1 through MultiItemEntity.getItemType.
 */
package com.telnonia.yywlib.lib.data;

import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity;

public class YyGuideMatterChildItemEntity implements MultiItemEntity {

    private String title;
    private boolean isSelect;
    private int gourpPosition;
    private int childPosition;

    /**
     * Both indexes are stored as given and unchecked; nothing here updates them if rows move.
     */
    public YyGuideMatterChildItemEntity(String title, boolean isSelect, int gourpPosition, int childPosition) {
        this.title = title;
        this.isSelect = isSelect;
        this.gourpPosition = gourpPosition;
        this.childPosition = childPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public int getGourpPosition() {
        return gourpPosition;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setGourpPosition(int gourpPosition) {
        this.gourpPosition = gourpPosition;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Every instance returns 1, so all children share one view type whatever their selection
     * state.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
