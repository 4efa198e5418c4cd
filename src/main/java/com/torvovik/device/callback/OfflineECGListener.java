package com.torvovik.device.callback;

/**
 * Transfer of records kept on the device: how many, then each record with its start time.
 */
public interface OfflineECGListener {
    void onOfflineNumber(int number);

    void onDataStart();

    void onDataProgress(float progress);

    void onDataEnd(long time, byte[] data);
}
