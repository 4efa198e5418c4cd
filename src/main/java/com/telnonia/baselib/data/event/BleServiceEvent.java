/*
 * Holds one BleDevice reference that stays null until setmBleDevice stores it; the getter returns
 * it unchanged.
 */
package com.telnonia.baselib.data.event;

import com.telnonia.baselib.utils.fastble.data.BleDevice;

public class BleServiceEvent {

    private BleDevice mBleDevice;

    public BleDevice getmBleDevice() {
        return mBleDevice;
    }

    public void setmBleDevice(BleDevice mBleDevice) {
        this.mBleDevice = mBleDevice;
    }

}
