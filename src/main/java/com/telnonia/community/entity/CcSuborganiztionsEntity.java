/*
 * Response listing sub-organisations. Each DataBean is one node, and hasChild marks whether it has
 * children of its own. select is the only field with a setter, so it is the only value changed
 * after parsing.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Sub-organisations of one organisation; select is kept on the client only.
 */
public class CcSuborganiztionsEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private boolean hasChild;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isHasChild() {
            return hasChild;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes the object in place. Whatever shows the list must be refreshed to display the
         * new state.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
