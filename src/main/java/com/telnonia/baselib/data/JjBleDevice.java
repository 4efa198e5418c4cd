package com.telnonia.baselib.data;

/**
 * A bound Bluetooth device as the device list shows it: its name and MAC address.
 */
public class JjBleDevice {

    private String name;
    private String mac;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
