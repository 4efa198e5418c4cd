package com.torvovik.blecore.callback;

import com.torvovik.blecore.exception.BleException;

/** Result of a write, reported per 20-byte packet. */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
