/*
 * Wraps a DwUserInfo under data on top of BaseEntity; getData returns null until setData runs.
 */
package com.telnonia.jjhostlibrary.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class DwUserEntity extends BaseEntity {

    private DwUserInfo data;

    public DwUserInfo getData() {
        return data;
    }

    public void setData(DwUserInfo data) {
        this.data = data;
    }
}
