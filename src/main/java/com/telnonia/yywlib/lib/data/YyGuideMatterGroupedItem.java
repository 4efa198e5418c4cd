/*
 * Grouped list entry for guide matters built on BaseGroupedItem: one constructor takes an expanded
 * flag and a title, the other wraps a single ItemInfo. ItemInfo adds an id, code, picture, type, a
 * numeric selected value, a boolean select flag, a meaning text and an optional list of child
 * ItemInfo objects, which lets items nest into a tree. getImgUrl and setImgUrl are aliases of the
 * picture accessors, so both pairs read and write the same field.
 */
package com.telnonia.yywlib.lib.data;

import com.telnonia.baselib.widget.linkageRecyclerview.bean.BaseGroupedItem;

import java.util.List;

public class YyGuideMatterGroupedItem extends BaseGroupedItem<YyGuideMatterGroupedItem.ItemInfo> {
    /**
     * Forwards isExpanded and title unchanged to the BaseGroupedItem constructor.
     */
    public YyGuideMatterGroupedItem(boolean isExpanded, String title) {
        super(isExpanded, title);
    }

    public YyGuideMatterGroupedItem(YyGuideMatterGroupedItem.ItemInfo subItem) {
        super(subItem);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {

        private String id;
        private String code;
        private String picture;
        private String type;
        /**
         * Separate from the boolean select below; setting one leaves the other unchanged.
         */
        private int selected;
        /**
         * Nested items of the same type; stays null unless setChildren is called.
         */
        private List<ItemInfo> children;
        private String meaning;
        private boolean select;

        /**
         * Chains to the two-argument constructor, then sets picture; code, type, id and the rest
         * stay null.
         */
        public ItemInfo(String title, String group, String picture) {
            this(title, group);
            this.picture = picture;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public List<ItemInfo> getChildren() {
            return children;
        }

        public void setChildren(List<ItemInfo> children) {
            this.children = children;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public ItemInfo(String title, String group) {
            super(title, group);
        }

        // Keeps the picture, code and type.
        public ItemInfo(String title, String group, String code, String picture, String type) {
            // Goes through the three-argument constructor, so title and group reach the base class
            // and picture is set before code and type.
            this(title, group, picture);
            this.code = code;
            this.type = type;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        // The image url is stored as the picture.
        public String getImgUrl() {
            return picture;
        }

        /**
         * Writes the same field as setPicture, so whichever of the two is called last wins.
         */
        public void setImgUrl(String picture) {
            this.picture = picture;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
