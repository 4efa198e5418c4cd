/*
 * Extends BaseEntity with a single BsHealthArchivesEntity payload held in data, null until set.
 */
package com.telnonia.baselib.entity;

/**
 * Describe 健康档案返回Bean
 */
public class BsArchivesResponse extends BaseEntity{

    private BsHealthArchivesEntity data;

    public BsHealthArchivesEntity getData() {
        return data;
    }

    public void setData(BsHealthArchivesEntity data) {
        this.data = data;
    }
}
