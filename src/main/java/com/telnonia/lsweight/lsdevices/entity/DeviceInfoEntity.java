/*
 * Reply for one scale: a data object holding its deviceId and imgUrl as strings, in a plain holder
 * with no logic.
 */
package com.telnonia.lsweight.lsdevices.entity;

import com.telnonia.baselib.entity.BaseEntity;
import java.io.Serializable;

/**
 * A scale looked up by its code (getDeviceInfo, bindDevice).
 */
public class DeviceInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the outer reply, this class is Serializable, so this object alone can be put into an
     * Intent extra or a Bundle.
     */
    public static class DataBean implements Serializable {
        private String deviceId;
        private String imgUrl;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
