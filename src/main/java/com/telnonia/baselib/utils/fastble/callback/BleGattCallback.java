/*
 * Abstract listener for one connection attempt: a subclass implements all four hooks, which report
 * the start, a failure with its BleException, a ready link with its gatt, or a dropped link.
 */
package com.telnonia.baselib.utils.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.telnonia.baselib.utils.fastble.data.BleDevice;
import com.telnonia.baselib.utils.fastble.exception.BleException;

/**
 * Told how a connection goes: started, failed, ready (services discovered) or lost.
 */
public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
