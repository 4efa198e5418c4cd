package com.torvovik.ble.callback;

import com.torvovik.blecore.exception.BleException;

/**
 * The device battery in percent.
 */
public interface BatteryCallback {
    void onSuccess(int battery);

    void onError(BleException exception);
}
