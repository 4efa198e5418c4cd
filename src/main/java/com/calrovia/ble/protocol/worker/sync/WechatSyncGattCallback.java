/*
 * Receives GATT events for a WechatSyncWorker. Service discovery sets the protocol type to the
 * WeChat weight scale and sets up only the FEC8 service, instead of running a step directly.
 * Indication changes and writes on the WeChat pedometer service advance the auth and init steps,
 * and notifications on that service go to wechatParser. A disconnect the app did not request
 * either schedules a reconnect or gives up and resumes scanning.
 */
package com.calrovia.ble.protocol.worker.sync;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.business.WorkingStatus;
import com.calrovia.ble.business.log.LogReporter;
import com.calrovia.ble.business.log.report.ActionEvent;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.frame.FrameData;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.protocol.worker.GattCallback;
import com.calrovia.ble.system.gatt.common.GattServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class WechatSyncGattCallback extends GattCallback {
    final WechatSyncWorker worker;

    WechatSyncGattCallback(WechatSyncWorker wechatSyncWorker) {
        super();
        worker = wechatSyncWorker;
    }

    @Override
    public void onServicesDiscovered(GattServiceInfo serviceInfo) {
        worker.protocolType = ProtocolType.WECHAT_WEIGHT_SCALE;
        List<String> arrayList = new ArrayList();
        arrayList.add("FEC8");
        // The short UUID list is combined with the GATT config from deviceProfile; the steps start
        // later, from the characteristic status callbacks.
        worker.setupServices(arrayList, worker.deviceProfile.getGattConfig());
    }

    @Override
    public void onConnectionStateChange(String deviceAddress, DeviceConnectState newState) {
        worker.updateConnectState(newState);
        if (DeviceConnectState.DISCONNECTED == newState) {
            // A requested disconnect releases the worker. Otherwise canReconnect(3, 2) decides
            // between another attempt and giving up.
            if (worker.isActiveDisconnect()) {
                worker.disconnect(DisconnectStatus.REQUEST);
                worker.release();
            } else if (worker.canReconnect(3, 2)) {
                if (worker.bluetoothGatt != null) {
                    worker.closeGatt();
                    LogReporter.getInstance().addActionEvent(worker.macAddress, ActionEvent.Abnormal_Disconnect, true, worker.getReportInfo(), null);
                    // The worker is set to FREE and not released, so reconnectRunnable can reuse
                    // it 5000 ms later. If bluetoothGatt is already null, nothing is scheduled.
                    worker.workingStatus = WorkingStatus.FREE;
                    worker.handler.postDelayed(worker.reconnectRunnable, 5000);
                }
            } else {
                worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, new StringBuilder("resume scan device[").append(worker.macAddress).append("] ;lastCacheTime:").append(worker.getLastCacheTime()).toString(), ActionEvent.Cancel_Reconnect, null, true));
                // Giving up releases the worker and passes it back to the device manager, which
                // resumes scanning for this device.
                worker.disconnect(DisconnectStatus.REQUEST);
                worker.release();
                worker.getDeviceManager().resumeScan(worker.deviceInfo, worker);
            }
        }
    }

    @Override
    public void onDeviceActivity(String deviceAddress) {
        worker.refreshTimeout();
    }

    @Override
    public void onCharacteristicStatusChange(CharacteristicStatus state, boolean isSuccess, UUID serviceUUID, UUID charUUID) {
        // A disable completion always advances the step. An enable completion advances it only
        // when authReady is set and the indicate step is current, and then runs the new step only
        // if it is one of the two auth-response steps.
        if (CharacteristicStatus.DISABLE_DONE == state) {
            worker.executeStep(worker.nextStep());
        } else if (CharacteristicStatus.ENABLE_DONE == state) {
            worker.notifyEnabled = true;
            if (!worker.authReady || PairStep.SET_INDICATE_FOR_CHARACTERISTICS != worker.currentStep) {
                return;
            }
            worker.currentStep = worker.nextStep();
            if (worker.currentStep == PairStep.WRITE_AUTH_RESPONSE || worker.currentStep == PairStep.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
                worker.executeStep(worker.currentStep);
            }
        }
    }

    @Override
    public void onCharacteristicRead(UUID serviceUUID, UUID charUUID, byte[] characteristicData) {
        if (BleUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUUID)) {
            worker.parseDeviceInfo(serviceUUID, charUUID, characteristicData);
            worker.processNextCommand();
        }
    }

    @Override
    public void onCharacteristicWrite(UUID serviceUUID, UUID charUUID, byte[] rawData, FrameData frameData) {
        if (serviceUUID.equals(BleUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            if (worker.currentStep == PairStep.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
                // While pollPendingPacket(false) still returns a packet, the auth step is not
                // finished and the queue is moved on instead.
                if (worker.pollPendingPacket(false) != null) {
                    worker.processNextCommand();
                    return;
                }
                // Once nothing is pending the step advances, but the init response runs only if
                // initReady is already set; otherwise the new step is only stored.
                worker.currentStep = worker.nextStep();
                if (worker.initReady && worker.currentStep == PairStep.WRITE_INIT_RESPONSE_FOR_WECHAT) {
                    worker.executeStep(worker.currentStep);
                    return;
                }
                return;
            }
            // Writes made in any other step just release the next queued command, and writes to
            // other services are ignored.
            worker.processNextCommand();
        }
    }

    @Override
    public void onCharacteristicChanged(UUID serviceUUID, UUID charUUID, byte[] packetData) {
        // Notifications from other services are dropped, so only the WeChat characteristic data
        // reaches wechatParser and WechatDataCallback.
        if (serviceUUID.equals(BleUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            worker.wechatParser.parse(charUUID, packetData);
        }
    }
}
