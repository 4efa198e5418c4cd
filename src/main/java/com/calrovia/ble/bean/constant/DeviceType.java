// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean.constant;

/** The device type byte the scale advertises, as the two-digit string LsDeviceInfo carries. */
public enum DeviceType {
    WEIGHT_SCALE("01"), FAT_SCALE("02");

    private final String value;

    DeviceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
