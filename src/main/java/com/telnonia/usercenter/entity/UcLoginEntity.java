/*
 * Wraps a login response: BaseEntity's own fields plus a LoginInfoEntity under data, which stays
 * null until set.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LoginInfoEntity;

public class UcLoginEntity extends BaseEntity {

    private LoginInfoEntity data;

    public LoginInfoEntity getData() {
        return data;
    }

    public void setData(LoginInfoEntity data) {
        this.data = data;
    }
}
