/*
 * Receives the connection events of one device: the start of an attempt, its failure, its success
 * with the GATT handle and status, and a later disconnect.
 */
package com.torvovik.blecore.callback;

import android.bluetooth.BluetoothGatt;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;

/** Connection events of one device. */
public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
