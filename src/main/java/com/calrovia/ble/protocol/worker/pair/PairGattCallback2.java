/*
 * Receives GATT events for one pairing session and turns them into calls on the owning
 * PairWorker3, whose currentStep drives the sequence. Service discovery marks the connection as
 * succeeded and runs the next step, read and enable completions advance the step, and write
 * completions go to handleWriteResponse. An unexpected disconnect while pairing retries, reports a
 * result code or tears the session down, depending on how far pairing got. Notifications from the
 * A5 pedometer service go to the worker's dataParser, and device activity in pair mode 0 pushes
 * the pair timeout back.
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.business.WorkingStatus;
import com.calrovia.ble.business.log.LogReporter;
import com.calrovia.ble.business.log.report.ActionEvent;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.frame.FrameData;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.protocol.worker.GattCallback;
import com.calrovia.ble.system.BleSystemManager;
import com.calrovia.ble.system.gatt.common.GattServiceInfo;
import com.calrovia.ble.tools.ByteUtils;
import com.calrovia.ble.tools.UuidUtils;

import java.util.UUID;

class PairGattCallback2 extends GattCallback {
    /**
     * Worker whose state (currentStep, flags, handler, gatt) every callback reads and changes;
     * this class keeps no state of its own.
     */
    final PairWorker3 worker;

    PairGattCallback2(PairWorker3 pairWorker3) {
        super();
        worker = pairWorker3;
    }

    @Override
    public void onServicesDiscovered(GattServiceInfo serviceInfo) {
        worker.updateConnectState(DeviceConnectState.CONNECTED_SUCCESS);
        worker.executeStep(worker.nextStep());
    }

    /**
     * Only DISCONNECTED needs handling beyond recording the new state. release() at the end is
     * reached only by an active disconnect or by the default step case; every other path returns
     * first.
     */
    @Override
    public void onConnectionStateChange(String deviceAddress, DeviceConnectState newState) {
        worker.updateConnectState(newState);
        if (DeviceConnectState.DISCONNECTED == newState) {
            if (worker.isActiveDisconnect()) {
                worker.disconnect(DisconnectStatus.REQUEST, 4);
            } else if (worker.bluetoothGatt != null) {
                worker.closeGatt();
                // The GATT is closed even when the worker is not pairing, but the session is then
                // left as it is, with no report and no release.
                if (WorkingStatus.PAIRING != worker.workingStatus) {
                    return;
                }
                LogReporter.getInstance().addActionEvent(worker.macAddress, ActionEvent.Abnormal_Disconnect, true, worker.getReportInfo(), null);
                // Steps up to receiving the random number can start over if Bluetooth is still on;
                // otherwise pairing ends with result code 5.
                switch (worker.currentStep) {
                    case READ_DEVICE_ID:
                    case CONNECT_DEVICE:
                    case SET_NOTIFY_FOR_CHARACTERISTICS:
                    case WRITE_AUTH_RESPONSE:
                    case RECEIVE_RANDOM_NUMBER:
                        if (BleSystemManager.getInstance().isBluetoothEnabled()) {
                            worker.retryPairing();
                            return;
                        } else {
                            worker.notifyPairResults(worker.deviceInfo, 5);
                            return;
                        }
                    // A drop this late, after results are being processed or the disconnect is
                    // being written, is reported as result code 0 rather than retried.
                    case PROCESSING_PAIRED_RESULTS:
                    case WRITE_DISCONNECT:
                        worker.notifyPairResults(worker.deviceInfo, 0);
                        return;
                    // Any other step forces a CLOSE disconnect and then falls through to
                    // release().
                    default:
                        BleSystemManager.getInstance().isBluetoothEnabled();
                        worker.disconnect(DisconnectStatus.CLOSE, -1);
                        break;
                }
            } else {
                return;
            }
            worker.release();
        }
    }

    @Override
    public void onCharacteristicChanged(UUID serviceUUID, UUID characteristicsUUID, byte[] data) {
        if (serviceUUID.equals(BleUuids.PEDOMETER_SERVICE_UUID_A5)) {
            worker.dataParser.parse(characteristicsUUID, data, "AA01");
        }
    }

    /**
     * Removing the callback first keeps only one pending timeout, so each activity restarts a full
     * 70000 ms (70 s) window.
     */
    @Override
    public void onDeviceActivity(String deviceAddress) {
        if (worker.handler != null && worker.pairMode == 0) {
            worker.handler.removeCallbacks(worker.pairTimeoutRunnable);
            worker.handler.postDelayed(worker.pairTimeoutRunnable, 70000);
        }
    }

    /**
     * Reads advance only while the device ID is being read. An enable completion always sets
     * notifyEnabled, but the step moves on only when authReady is set and the indicate step is
     * current.
     */
    @Override
    public void onCharacteristicStatusChange(CharacteristicStatus state, boolean isSuccess, UUID serviceUUID, UUID charUUID) {
        if (CharacteristicStatus.READ_DONE == state && PairStep.READ_DEVICE_ID == worker.currentStep) {
            worker.executeStep(worker.nextStep());
            return;
        } else if (CharacteristicStatus.ENABLE_DONE == state) {
            worker.notifyEnabled = true;
            if (worker.authReady && PairStep.SET_INDICATE_FOR_CHARACTERISTICS == worker.currentStep) {
                worker.currentStep = worker.nextStep();
                // If the next step is anything other than WRITE_AUTH_RESPONSE, it is stored in
                // currentStep without being executed.
                if (worker.currentStep != PairStep.WRITE_AUTH_RESPONSE) {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
        worker.executeStep(worker.currentStep);
    }

    @Override
    public void onCharacteristicRead(UUID serviceUUID, UUID charUUID, byte[] characteristicData) {
        // Every device-info read is parsed and the command queue advanced, including the system ID
        // read handled below.
        if (BleUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUUID)) {
            worker.parseDeviceInfo(serviceUUID, charUUID, characteristicData);
            worker.processNextCommand();
        }
        if (BleUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUUID) && BleUuids.DEVICEINFO_SERVICE_SYSTEM_ID_CHARACTERISTIC_UUID.equals(charUUID)) {
            worker.deviceId = ByteUtils.toHexString(characteristicData);
            PairWorker3 pairWorker3 = worker;
            // Trims the hex ID to at most 12 characters: a 16-character string keeps its first 12,
            // while a shorter one stays whole because of Math.min.
            pairWorker3.deviceId = pairWorker3.deviceId.substring(0, Math.min(12, worker.deviceId.length()));
            String logText = new StringBuilder("R<<deviceid<< ").append(ByteUtils.toLogString(characteristicData)).append(",deviceId=").append(worker.deviceId).toString();
            worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, logText, ActionEvent.Read_Character, UuidUtils.getShortUuid(charUUID), true));
            worker.deviceInfo.setDeviceId(worker.deviceId);
        }
    }

    @Override
    public void onCharacteristicWrite(UUID serviceUUID, UUID characteristicsUUID, byte[] rawData, FrameData frameData) {
        worker.handleWriteResponse();
    }
}
