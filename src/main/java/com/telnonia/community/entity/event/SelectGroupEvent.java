/*
 * Event object carrying one CcSuborganiztionsEntity.DataBean that is given at construction,
 * returned as the same reference by getData and replaceable with setData.
 */
package com.telnonia.community.entity.event;

import com.telnonia.community.entity.CcSuborganiztionsEntity;

public class SelectGroupEvent {

    private CcSuborganiztionsEntity.DataBean data;
    public SelectGroupEvent(CcSuborganiztionsEntity.DataBean data) {
        this.data = data;
    }

    public CcSuborganiztionsEntity.DataBean getData() {
        return data;
    }

    public void setData(CcSuborganiztionsEntity.DataBean data) {
        this.data = data;
    }
}
