// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

public class DeviceUserInfo {
    private String deviceId, userName;
    private int userNumber;

    public String getDeviceId() { return deviceId; }
    public String getUserName() { return userName; }
    public int getUserNumber() { return userNumber; }
}
