package com.telnonia.baselib.utils.fastble.callback;

import com.telnonia.baselib.utils.fastble.exception.BleException;

/**
 * Told whether a write reached the device.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
