package com.telnonia.baselib.utils.fastble.callback;

import com.telnonia.baselib.utils.fastble.data.BleDevice;

import java.util.List;

/**
 * Told when a scan starts, of every advertisement (onLeScan), of each new device (onScanning), and
 * of all devices found when it ends.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
