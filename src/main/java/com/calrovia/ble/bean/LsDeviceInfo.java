// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

/** A scale as found by a search or bound by the host: what the advertisement and the pairing tell. */
public class LsDeviceInfo {
    /**
     * Every string stays null until its setter runs, and no setter checks or normalizes its value,
     * so macAddress, for example, keeps whatever case and separators the caller passed.
     */
    private String deviceId, broadcastID, deviceName, deviceType, firmwareVersion, hardwareVersion, modelNumber,
            password, protocolType, macAddress, deviceSn, softwareVersion;
    /**
     * Unset ints read as 0, so an unset deviceUserNumber, pairStatus or registerStatus cannot be
     * told apart from one set to 0.
     */
    private int deviceUserNumber, pairStatus, registerStatus;
    /**
     * Defaults to false until setDelayDisconnect is called.
     */
    private boolean delayDisconnect;

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getBroadcastID() { return broadcastID; }
    public void setBroadcastID(String broadcastID) { this.broadcastID = broadcastID; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceType() { return deviceType; }
    /**
     * Holds the two-digit string from DeviceType.getValue(), for example "02" for FAT_SCALE.
     */
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public int getDeviceUserNumber() { return deviceUserNumber; }
    public void setDeviceUserNumber(int deviceUserNumber) { this.deviceUserNumber = deviceUserNumber; }
    public String getFirmwareVersion() { return firmwareVersion; }
    public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }
    public String getHardwareVersion() { return hardwareVersion; }
    public void setHardwareVersion(String hardwareVersion) { this.hardwareVersion = hardwareVersion; }
    public String getModelNumber() { return modelNumber; }
    public void setModelNumber(String modelNumber) { this.modelNumber = modelNumber; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getProtocolType() { return protocolType; }
    public void setProtocolType(String protocolType) { this.protocolType = protocolType; }
    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public String getDeviceSn() { return deviceSn; }
    public void setDeviceSn(String deviceSn) { this.deviceSn = deviceSn; }
    public String getSoftwareVersion() { return softwareVersion; }
    public void setSoftwareVersion(String softwareVersion) { this.softwareVersion = softwareVersion; }
    public int getPairStatus() { return pairStatus; }
    public void setPairStatus(int pairStatus) { this.pairStatus = pairStatus; }
    public int getRegisterStatus() { return registerStatus; }
    public void setRegisterStatus(int registerStatus) { this.registerStatus = registerStatus; }
    public boolean isDelayDisconnect() { return delayDisconnect; }
    public void setDelayDisconnect(boolean delayDisconnect) { this.delayDisconnect = delayDisconnect; }

    /**
     * Prints six fields only: name, MAC, type, id, protocol and user number. Password, versions,
     * serial, broadcast id and the statuses are left out. A null field prints as "null", for
     * example name=null.
     */
    @Override
    public String toString() {
        return "LsDeviceInfo{name=" + deviceName + ", mac=" + macAddress + ", type=" + deviceType + ", id=" + deviceId
                + ", protocol=" + protocolType + ", user=" + deviceUserNumber + "}";
    }
}
