package com.torvovik.ble.callback;

import com.torvovik.blecore.exception.BleException;

/**
 * Result of a command written to the device.
 */
public interface TorvovikBleWriteCallback {
    void onWriteSuccess(int current, int total, byte[] justWrite);

    void onWriteFailure(BleException exception);
}
