/*
 * Wraps a response whose payload is a list of BsHealthInformationBean items, read and replaced
 * through getData and setData; the list is null until set.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.BsHealthInformationBean;

import java.util.List;

public class HsHealthInformationEntity extends BaseEntity {


    private List<BsHealthInformationBean> data;

    public List<BsHealthInformationBean> getData() {
        return data;
    }

    public void setData(List<BsHealthInformationBean> data) {
        this.data = data;
    }

}
