/*
 * data lists menu groups, and each group holds its own list of items. Each item is read-only: an
 * icon, a name, and the targetType and targetValue pair that says where a tap leads. Any list is
 * null when the response lacks it.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Menu groups of the user centre; an item's targetType "native" names a page, otherwise
 * targetValue is a web address.
 */
public class UcMyMenusEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * targetType and targetValue are read together: the type decides how the value is to be
         * read.
         */
        public static class ItemsBean {
            private String icon;
            private String name;
            private String targetType;
            private String targetValue;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getTargetType() {
                return targetType;
            }

            public String getTargetValue() {
                return targetValue;
            }
        }
    }
}
