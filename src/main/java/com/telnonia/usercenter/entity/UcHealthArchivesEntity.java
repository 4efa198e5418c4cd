/*
 * Wraps one BsHealthArchivesEntity as the data payload of a BaseEntity response, with a plain
 * getter and setter and no checks.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.BsHealthArchivesEntity;

public class UcHealthArchivesEntity extends BaseEntity {
    private BsHealthArchivesEntity data;

    public BsHealthArchivesEntity getData() {
        return data;
    }

    public void setData(BsHealthArchivesEntity data) {
        this.data = data;
    }

}
