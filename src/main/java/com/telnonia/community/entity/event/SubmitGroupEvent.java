/*
 * Event object with the same shape as SelectGroupEvent, holding one
 * CcSuborganiztionsEntity.DataBean; only the class type tells a submit apart from a select.
 */
package com.telnonia.community.entity.event;

import com.telnonia.community.entity.CcSuborganiztionsEntity;

public class SubmitGroupEvent {

    private CcSuborganiztionsEntity.DataBean data;
    public SubmitGroupEvent(CcSuborganiztionsEntity.DataBean data) {
        this.data = data;
    }

    public CcSuborganiztionsEntity.DataBean getData() {
        return data;
    }

    public void setData(CcSuborganiztionsEntity.DataBean data) {
        this.data = data;
    }
}
