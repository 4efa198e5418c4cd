/*
 * Runs when the handler timeout ends, which happens only after onDeviceActivity has stopped
 * rearming it, and finishes pairing with a failure result.
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.system.BluetoothHelper;

class TimeoutTask implements Runnable {

    final PairWorker worker;

    TimeoutTask(PairWorker worker){
        this.worker=worker;
    }

    @Override
    public void run() {
        // With Bluetooth off, only FAILED_BLUETOOTH_CLOSE is reported. Otherwise TIMEOUT is
        // reported, pairing is cancelled and the device is disconnected with CANCEL.
        if (!BluetoothHelper.getInstance().isBluetoothEnabled()) {
            worker.notifyPairResult(worker.deviceInfo, PairResult.FAILED_BLUETOOTH_CLOSE);
        } else {
            worker.notifyPairResult(worker.deviceInfo, PairResult.TIMEOUT);
            worker.cancelPairing();
            worker.disconnectDevice(DisconnectStatus.CANCEL);
        }
    }
}
