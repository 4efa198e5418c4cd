/*
 * Plain holder with one getter and one setter per field and no validation. Any field that is never
 * set stays null when the request is built.
 */
package com.telnonia.lsweight.lsdevices.data;

/**
 * A scale found by the scan, sent to the server to bind it to the account.
 */
public class LsBindRequest {
    /**
     * Every field except peripheralIdentifier has a field of the same name in
     * LsBindDeviceEntity.DeviceBean. That class has no peripheralIdentifier.
     */
    private String deviceId;
    private String broadcastId;
    private String deviceName;
    private String deviceType;
    private String deviceUserNumber;
    private String firmwareVersion;
    /**
     * All values are strings, versions included; nothing here parses or checks them.
     */
    private String hardwareVersion;
    private String modelNumber;
    private String password;
    /**
     * Held only in this class, not in the bound-device record.
     */
    private String peripheralIdentifier;
    private String protocolType;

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

    /**
     * Stored exactly as passed; nothing here checks its length or form.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPeripheralIdentifier() {
        return peripheralIdentifier;
    }

    public void setPeripheralIdentifier(String peripheralIdentifier) {
        this.peripheralIdentifier = peripheralIdentifier;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        // The setters return void, so a request is filled one statement at a time.
        this.protocolType = protocolType;
    }
}
