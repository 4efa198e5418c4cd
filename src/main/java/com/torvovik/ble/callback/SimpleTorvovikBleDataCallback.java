package com.torvovik.ble.callback;

/**
 * A data callback for hosts that do not need the raw packets.
 */
public abstract class SimpleTorvovikBleDataCallback implements TorvovikBleDataCallback {
    @Override
    public void onDataChanged(byte[] data) {
    }
}
