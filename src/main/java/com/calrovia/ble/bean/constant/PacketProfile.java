// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean.constant;

public enum PacketProfile {
    UNKNOWN, DAILY_MEASUREMENT_DATA, PER_HOUR_MEASUREMENT_DATA, PEDOMETER_DATA_CA, PEDOMETER_DATA_C9, PEDOMETER_DATA_82, PEDOMETER_DATA_8B
}
