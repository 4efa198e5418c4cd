// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.wificonfig;

/** The network handed to a Wi-Fi scale, and the scale it was for. */
public class LSWifiConfig {
    public final String ssid, deviceId;

    LSWifiConfig(String ssid, String deviceId) {
        this.ssid = ssid;
        this.deviceId = deviceId;
    }
}
