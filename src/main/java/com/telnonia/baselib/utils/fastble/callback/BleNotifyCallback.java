package com.telnonia.baselib.utils.fastble.callback;

import com.telnonia.baselib.utils.fastble.exception.BleException;

/**
 * Told whether notifications were switched on, then of each value the device sends.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
