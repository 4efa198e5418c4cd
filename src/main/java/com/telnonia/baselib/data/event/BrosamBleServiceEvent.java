package com.telnonia.baselib.data.event;

import com.torvovik.device.TorvovikDevice;

/**
 * Carries one TorvovikDevice. The device stays null until the setter runs.
 */
public class BrosamBleServiceEvent {

    private TorvovikDevice mBleDevice;

    public TorvovikDevice getmBleDevice() {
        return mBleDevice;
    }

    public void setmBleDevice(TorvovikDevice mBleDevice) {
        this.mBleDevice = mBleDevice;
    }

}
