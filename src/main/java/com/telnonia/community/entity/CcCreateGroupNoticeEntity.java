/*
 * Wraps one BsGroupNoticeEntity as the data payload of a BaseEntity. The payload stays null until
 * setData is called.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.BsGroupNoticeEntity;

public class CcCreateGroupNoticeEntity extends BaseEntity {

    private BsGroupNoticeEntity data;

    public BsGroupNoticeEntity getData() {
        return data;
    }

    public void setData(BsGroupNoticeEntity data) {
        this.data = data;
    }
}
