/*
 * Pairs an int status with an address kept as a JSON string, rebuilding a UcAddressEntity.DataBean
 * from that string each time getAddress is called.
 */
package com.telnonia.usercenter.entity.event;

import android.text.TextUtils;

import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.usercenter.entity.UcAddressEntity;

public class UcAddressChangeEvent {
    private int status;
    private String address; //json序列化的address

    public UcAddressChangeEvent(int status, String address) {
        this.status = status;
        this.address = address;
    }

    /**
     * Returns null for a null or empty string instead of calling fromJson.
     */
    public UcAddressEntity.DataBean getAddress() {
        return TextUtils.isEmpty(address) ? null : JsonUtils2.fromJson(address, UcAddressEntity.DataBean.class);
    }

    public int getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
