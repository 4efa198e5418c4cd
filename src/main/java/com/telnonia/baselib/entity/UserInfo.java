/*
 * Adds a UserDataEntity data payload, with a getter and setter, to BaseEntity.
 */
package com.telnonia.baselib.entity;

public class UserInfo extends BaseEntity{

    private UserDataEntity data;

    public UserDataEntity getData() {
        return data;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

}
