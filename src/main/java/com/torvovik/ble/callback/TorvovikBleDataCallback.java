package com.torvovik.ble.callback;

import com.torvovik.blecore.exception.BleException;

/**
 * Progress of reading a record from the device.
 */
public interface TorvovikBleDataCallback {
    void onDataSuccess();

    void onDataFailure(BleException exception);

    void onDataChanged(byte[] data);

    void onDataProgress(float progress);
}
