/*
 * Turns GATT events into moves of PairWorker's pairing state machine, and all of its work is done
 * on fields of the shared worker. Notifications go to worker.frameParser, which hands finished
 * frames to A6PacketHandler. Reads fill in device info, features and battery. Status changes,
 * service discovery and write completions either advance currentStep through nextStep/executeStep
 * or drain the task queue through processNextTask, so which step is current when an event arrives
 * decides what happens next. A disconnect becomes a pair result or a reconnect, and device
 * activity pushes the timeout back.
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.business.WorkerState;
import com.calrovia.ble.business.log.LogManager;
import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.frame.FrameData;
import com.calrovia.ble.protocol.frame.PacketFrame;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.protocol.worker.GattCallback;
import com.calrovia.ble.system.BluetoothHelper;
import com.calrovia.ble.system.gatt.common.GattServiceEvent;
import com.calrovia.ble.tools.ByteUtils;
import com.calrovia.ble.tools.UuidUtils;

import java.util.UUID;

class PairingCallback extends GattCallback {

    final PairWorker worker;

    PairingCallback(PairWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onCharacteristicChanged(UUID uuid, UUID uuid2, byte[] data) {
        // Notification bytes are passed on with their characteristic UUID, and finished frames
        // come back through the parser's callback.
        worker.frameParser.receive(uuid2,data);
    }

    @Override
    public void onCharacteristicRead(UUID uuid, UUID uuid2, byte[] data) {
        // The device-info branch matches on the service UUID, and the other branches match on the
        // characteristic UUID.
        if (BleUuids.DEVICEINFO_SERVICE_UUID.equals(uuid)) {
            worker.parseDeviceInfo(uuid, uuid2, data);
            worker.processNextTask();
        } else if (BleUuids.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID.equals(uuid2)) {
            worker.deviceFeature = new DeviceFeature(data, worker.targetDevice.getProtocolType());
            String deviceFeatureInfo = worker.deviceFeature.toString();
            worker.printLogMessage(
                worker.getGeneralLogInfo(worker.macAddress, deviceFeatureInfo, LogReportType.Read_Character, UuidUtils.format(uuid2), true));
            worker.processNextTask();
        }else if(BleUuids.DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID.equals(uuid2)){
            // The queue advances before the null check, so it keeps moving even when the read
            // returns no data. The battery is the first byte read unsigned, so 0x64 is logged as
            // 100%.
            worker.processNextTask();
            if(data!=null){
                worker.deviceInfo.setBattery(ByteUtils.toUnsignedInt(data[0]));
                String msg = "device battery: " + worker.deviceInfo.getBattery() + "%";
                worker.printLogMessage(
                    worker.getGeneralLogInfo(worker.macAddress, msg, LogReportType.Read_Character, UuidUtils.format(uuid2), true));
            }
        }

    }

    @Override
    public void onConnectionStateChanged(String str, DeviceConnectState state) {
        worker.updateConnectState(state);
        if(DeviceConnectState.DISCONNECTED ==state){
            // A user cancel is checked first: it reports FAILED_USER_CANCEL, closes the worker and
            // skips the abnormal-disconnect report.
            if(worker.isCancelled()){
                worker.disconnectWithResult(DisconnectStatus.REQUEST, PairResult.FAILED_USER_CANCEL);
                worker.close();
                return;
            }
            if(worker.listener != null) {
                worker.resetState();
                if (WorkerState.PAIRING == worker.workerState) {
                    LogManager.getInstance().report(worker.macAddress, LogReportType.Abnormal_Disconnect, true, worker.getReportMessage(), null);
                    // A drop that comes while the step is WRITE_DISCONNECT counts as a successful
                    // pairing. A drop at any other step triggers a reconnect, unless Bluetooth is
                    // off.
                    switch (worker.currentStep) {
                        case WRITE_DISCONNECT: {
                            worker.notifyPairResult(worker.deviceInfo, PairResult.SUCCESS);
                            break;
                        }
                        default: {
                            if (BluetoothHelper.getInstance().isBluetoothEnabled()) {//异常断开, 重连
                                worker.reconnect();
                            } else {
                                worker.notifyPairResult(worker.deviceInfo, PairResult.FAILED_BLUETOOTH_CLOSE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDeviceActivity(String address) {
        // The timer is rearmed only while timeoutState is 0. Each activity removes the pending
        // timeout and posts it again for 180000 ms, so it fires only after 3 minutes with no
        // activity.
        if (worker.handler != null && worker.timeoutState==0) {
            worker.handler.removeCallbacks(worker.timeoutTask);
            worker.handler.postDelayed(worker.timeoutTask,180000);
        }
    }

    @Override // com.calrovia.ble.protocol.worker.GattCallback
    public void onCharacteristicStatusChanged(CharacteristicStatus status, boolean success, UUID uuid, UUID uuid2) {
        // This branch must stay ahead of the general READ_DONE branch below, because it alone
        // catches READ_DEVICE_INFO.
        if (CharacteristicStatus.READ_DONE == status && worker.currentStep == PairStep.READ_DEVICE_INFO) {
            String infoString = worker.deviceInfo.toString();
            worker.printLogMessage(
                worker.getGeneralLogInfo(worker.deviceInfo.getMacAddress(), infoString, LogReportType.Warning_Message, null, true));
            worker.executeStep(worker.nextStep());
        } else if (CharacteristicStatus.ENABLE_DONE == status) {
            // The flag is set for every ENABLE_DONE, but the step moves only when it is
            // SET_INDICATE_FOR_CHARACTERISTICS.
            worker.characteristicEnabled = true;
            if (worker.currentStep == PairStep.SET_INDICATE_FOR_CHARACTERISTICS) {
                worker.currentStep=worker.nextStep();
                // The auth response runs only if the stored frame has command 0x07. Otherwise the
                // step is set but nothing is executed here.
                if(worker.currentStep == PairStep.WRITE_AUTH_RESPONSE && worker.currentFrame != null ){
                    int cmdCode=Integer.parseInt(worker.currentFrame.getCommand(),16);
                    if(cmdCode==0x07){
                        worker.executeStep(worker.currentStep);
                    }
                }else if(worker.currentStep == PairStep.REQUEST_DEVICE_ID){
                    worker.executeStep(worker.currentStep);
                }
            }
        } else if (CharacteristicStatus.READ_DONE == status) {
            worker.processNextTask();
            if(worker.currentStep == PairStep.READ_FEATURE_INFO){
                worker.executeStep(worker.nextStep());
            }
        }
    }

    @Override
    public void onServicesDiscovered(GattServiceEvent gattServiceEvent) {
        String logStr = "mainService = " + gattServiceEvent.getService().toString();
        worker.printLogMessage(
            worker.getGeneralLogInfo(worker.macAddress, logStr, LogReportType.Gatt_Services, null, true));
        // Service discovery marks the link connected and starts the step that follows.
        worker.updateConnectState(DeviceConnectState.CONNECTED_SUCCESS);
        worker.executeStep(worker.nextStep());
    }

    @Override
    public void onCharacteristicWrite(UUID uuid, UUID uuid2, byte[] data, FrameData frameData) {
        // Ack writes only drain the queue. They leave the resend timer and the step untouched.
        if (BleUuids.DEVICE_A6_WRITE_ACK_UUID.equals(uuid2)) {
            worker.processNextTask();
            return;
        }
        PacketFrame peek = worker.sendQueue.peek();
        // When the written bytes match the head of sendQueue, a resend is scheduled for 3000 ms
        // later.
        if (peek != null && peek.matches(data)) {
            worker.handler.postDelayed(worker.resendTask, 3000);
        }
        // After the auth response is written, the link counts as connected. The next step is
        // executed at once only if it is WRITE_UTC_TIME or WRITE_USER_INFO.
        if (worker.currentStep == PairStep.WRITE_AUTH_RESPONSE) {
            worker.updateConnectState(DeviceConnectState.CONNECTED_SUCCESS);
            worker.currentStep = worker.nextStep();
            if (worker.currentStep == PairStep.WRITE_UTC_TIME || worker.currentStep == PairStep.WRITE_USER_INFO) {
                worker.executeStep(worker.currentStep);
            }
        } else if (worker.currentStep != PairStep.WRITE_INIT_RESPONSE
                && worker.currentStep != PairStep.START_MEASURE_DATA) {
            worker.processNextTask();
        }else{
            worker.executeStep(worker.nextStep());
        }
    }
}
