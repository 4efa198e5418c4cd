/*
 * Extends BaseEntity with one BsHealthInformationBean payload in data, null until set.
 */
package com.telnonia.baselib.entity;

/**
 * Describe 健康资讯详情
 */
public class BsInformationDetailsEntity extends BaseEntity {
    private BsHealthInformationBean data;

    public BsHealthInformationBean getData() {
        return data;
    }

    public void setData(BsHealthInformationBean data) {
        this.data = data;
    }
}
