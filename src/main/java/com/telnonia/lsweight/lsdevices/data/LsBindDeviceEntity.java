/*
 * Holds the reply that lists the account's bound scales. The wrapper's data holds one object, and
 * its device list carries one entry per scale. Every class here is a plain holder with getters and
 * setters and no logic. A null data object or null device list is passed on as is, so readers must
 * check for it.
 */
package com.telnonia.lsweight.lsdevices.data;

import com.telnonia.baselib.entity.BaseEntity;
import java.util.List;

/**
 * The scales bound to the account (loadListDevice).
 */
public class LsBindDeviceEntity extends BaseEntity {
    /**
     * Null when the reply has no data object; nothing here supplies a default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One entry per bound scale. The list is never initialised here, so it can be null as well
         * as empty.
         */
        private List<DeviceBean> device;

        public List<DeviceBean> getDevice() {
            return device;
        }

        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }

        /** A bound scale; connectState is kept on the phone only (1 connected, 2 not). */
        public static class DeviceBean {
            /**
             * deviceId and broadcastId are two separate identifiers stored as received; nothing
             * here derives one from the other.
             */
            private String deviceId;
            private String broadcastId;
            /**
             * name and deviceName are independent fields; neither is filled from the other.
             */
            private String name;
            private String deviceName;
            private String deviceType;
            /**
             * Kept as text, not a number, like the version and model fields below; nothing here
             * parses them.
             */
            private String deviceUserNumber;
            private String firmwareVersion;
            private String hardwareVersion;
            private String modelNumber;
            /**
             * Stored as given; a field of the same name is in LsBindRequest.
             */
            private String password;
            private String protocolType;
            /**
             * False unless set, including when the reply leaves it out.
             */
            private boolean wifi;
            /**
             * LsDeviceTypeEntity and DeviceInfoEntity carry an imgUrl field of the same name.
             */
            private String imgUrl;
            private String sn;
            private String qrcode;
            /**
             * An int that starts at 0, which is neither 1 nor 2. A new entry therefore shows
             * neither state until setConnectState is called.
             */
            private int connectState;

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getBroadcastId() {
                return broadcastId;
            }

            public void setBroadcastId(String broadcastId) {
                this.broadcastId = broadcastId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getDeviceUserNumber() {
                return deviceUserNumber;
            }

            public void setDeviceUserNumber(String deviceUserNumber) {
                this.deviceUserNumber = deviceUserNumber;
            }

            public String getFirmwareVersion() {
                return firmwareVersion;
            }

            public void setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = firmwareVersion;
            }

            public String getHardwareVersion() {
                return hardwareVersion;
            }

            public void setHardwareVersion(String hardwareVersion) {
                this.hardwareVersion = hardwareVersion;
            }

            public String getModelNumber() {
                return modelNumber;
            }

            public void setModelNumber(String modelNumber) {
                this.modelNumber = modelNumber;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getProtocolType() {
                return protocolType;
            }

            public void setProtocolType(String protocolType) {
                this.protocolType = protocolType;
            }

            public boolean isWifi() {
                return wifi;
            }

            public void setWifi(boolean wifi) {
                this.wifi = wifi;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public int getConnectState() {
                return connectState;
            }

            /**
             * Accepts any int; nothing limits it to 1 or 2.
             */
            public void setConnectState(int connectState) {
                this.connectState = connectState;
            }
        }
    }
}
