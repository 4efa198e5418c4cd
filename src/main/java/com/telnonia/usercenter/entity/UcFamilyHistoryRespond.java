/*
 * data is a read-only list of items, each only a name. It stays null when the response carries no
 * list.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * The family-disease catalogue.
 */
public class UcFamilyHistoryRespond extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
