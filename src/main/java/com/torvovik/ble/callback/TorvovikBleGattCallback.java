/*
 * Abstract listener for one device connection, from the attempt through success or failure to
 * disconnection, with the GATT handle and status code wherever a link exists.
 */
package com.torvovik.ble.callback;

import android.bluetooth.BluetoothGatt;

import com.torvovik.blecore.exception.BleException;
import com.torvovik.device.TorvovikDevice;

/**
 * Connection events of an ECG device.
 */
public abstract class TorvovikBleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(TorvovikDevice device, BleException exception);

    public abstract void onConnectSuccess(TorvovikDevice device, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, TorvovikDevice device, BluetoothGatt gatt, int status);
}
