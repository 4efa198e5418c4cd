package com.torvovik.blecore.callback;

import com.torvovik.blecore.exception.BleException;

/** Notifications of one characteristic: enabled, failed, and each value it sends. */
public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
