/*
 * Receives the outcome of one characteristic read: the bytes read, or the failure.
 */
package com.torvovik.blecore.callback;

import com.torvovik.blecore.exception.BleException;

/** Result of a read. */
public abstract class BleReadCallback {
    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
