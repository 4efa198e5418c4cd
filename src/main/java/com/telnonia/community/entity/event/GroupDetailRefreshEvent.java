/*
 * Event object wrapping one CcGroupDetailsEntity, passed in at construction and replaceable
 * through setData; null is accepted.
 */
package com.telnonia.community.entity.event;

import com.telnonia.community.entity.CcGroupDetailsEntity;

public class GroupDetailRefreshEvent {

    private CcGroupDetailsEntity data;
    public GroupDetailRefreshEvent(CcGroupDetailsEntity data) {
        this.data = data;
    }

    public CcGroupDetailsEntity getData() {
        return data;
    }

    public void setData(CcGroupDetailsEntity data) {
        this.data = data;
    }
}
