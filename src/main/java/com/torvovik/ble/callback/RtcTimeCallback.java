/*
 * Callback that receives the device clock as a long, or a BLE failure.
 */
package com.torvovik.ble.callback;

import com.torvovik.blecore.exception.BleException;

/**
 * The device clock.
 */
public interface RtcTimeCallback {
    void onRtcTime(long time);

    void onFailure(BleException exception);
}
