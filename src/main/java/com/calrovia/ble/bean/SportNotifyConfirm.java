// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PhoneGpsStatus;

public class SportNotifyConfirm {
    final SportNotify notify;
    final PhoneGpsStatus gpsStatus;

    public SportNotifyConfirm(SportNotify notify, PhoneGpsStatus gpsStatus) {
        this.notify = notify;
        this.gpsStatus = gpsStatus;
    }

    /** Payload of the answer frame: sports type and GPS status. */
    public byte[] toBytes() {
        return new byte[] { (byte) notify.getSportsType(), (byte) gpsStatus.ordinal() };
    }
}
