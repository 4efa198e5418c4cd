/*
 * Receives GATT events for an A6SyncWorker and drives its step sequence. Service discovery logs
 * the main service and starts the first step, read and enable completions advance the steps, and
 * write completions either advance the step or move the command queue on. Notifications go to the
 * worker's packetParser, whose frames reach A6PacketCallback, and battery reads are posted to the
 * worker's handler. A written frame that is still at the head of packetQueue gets a resend
 * scheduled through resendRunnable.
 */
package com.calrovia.ble.protocol.worker.sync;

import android.os.Message;

import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.business.log.report.ActionEvent;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.frame.FrameData;
import com.calrovia.ble.protocol.frame.PacketFrame;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.protocol.worker.GattCallback;
import com.calrovia.ble.system.gatt.common.GattServiceInfo;
import com.calrovia.ble.tools.ByteUtils;
import com.calrovia.ble.tools.UuidUtils;

import java.util.UUID;

class A6SyncGattCallback extends GattCallback {
    final A6SyncWorker worker;

    A6SyncGattCallback(A6SyncWorker a6SyncWorker) {
        super();
        worker = a6SyncWorker;
    }

    @Override
    public void onServicesDiscovered(GattServiceInfo serviceInfo) {
        StringBuilder logBuffer = new StringBuilder("mainService = ").append(serviceInfo.getMainService().toString());
        worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, logBuffer.toString(), ActionEvent.Gatt_Services, null, true));
        worker.executeStep(worker.nextStep());
    }

    @Override
    public void onConnectionStateChange(String deviceAddress, DeviceConnectState newState) {
        worker.updateConnectState(newState);
        if (DeviceConnectState.DISCONNECTED == newState) {
            worker.handleDisconnect();
        }
    }

    @Override
    public void onDeviceActivity(String deviceAddress) {
        worker.refreshTimeout();
    }

    @Override
    public void onCharacteristicStatusChange(CharacteristicStatus state, boolean isSuccess, UUID serviceUUID, UUID charUUID) {
        // The device info collected by the reads is logged and pushed to the device manager before
        // the next step runs.
        if (CharacteristicStatus.READ_DONE == state && PairStep.READ_DEVICE_INFO == worker.currentStep) {
            worker.printLogMessage(worker.getGeneralLogInfo(worker.deviceInfo.getMacAddress(), worker.deviceInfo.toString(), ActionEvent.Warning_Message, null, true));
            worker.getDeviceManager().updateDeviceInfo(worker.deviceInfo);
            worker.executeStep(worker.nextStep());
        } else if (CharacteristicStatus.ENABLE_DONE == state) {
            worker.notifyEnabled = true;
            if (worker.currentStep != PairStep.SET_INDICATE_FOR_CHARACTERISTICS) {
                return;
            }
            // Steps other than the indicate step still get notifyEnabled set but do not advance.
            worker.currentStep = worker.nextStep();
            // The auth response runs only once lastFrame holds a frame with command ID 7. With
            // lastFrame null, control falls to the REQUEST_DEVICE_ID check, which fails, so the
            // step is stored but not executed.
            if (worker.currentStep == PairStep.WRITE_AUTH_RESPONSE && worker.lastFrame != null) {
                if (Integer.parseInt(worker.lastFrame.getCommandId(), 16) != 7) {
                    return;
                }
                worker.executeStep(worker.currentStep);
                return;
            } else if (worker.currentStep != PairStep.REQUEST_DEVICE_ID) {
                return;
            } else {
                worker.executeStep(worker.currentStep);
                return;
            }
        } else if (CharacteristicStatus.READ_DONE == state) {
            worker.processNextCommand();
            if (worker.currentStep != PairStep.READ_FEATURE_INFO) {
                return;
            }
            worker.executeStep(worker.nextStep());
        }
    }

    @Override
    public void onCharacteristicWrite(UUID serviceUUID, UUID charUUID, byte[] packetData, FrameData frameData) {
        // Writing an ack finishes nothing in the sequence, so it only releases the next queued
        // command.
        if (BleUuids.DEVICE_A6_WRITE_ACK_UUID.equals(charUUID)) {
            worker.processNextCommand();
            return;
        }
        PacketFrame packetFrame2 = (PacketFrame) worker.packetQueue.peek();
        // peek leaves the frame in packetQueue, so a matching write arms resendRunnable to send it
        // again after 3000 ms.
        if (packetFrame2 != null && packetFrame2.matches(packetData)) {
            worker.handler.postDelayed(worker.resendRunnable, 3000);
        }
        // A completed auth response write is what marks the connection as succeeded. The step
        // after it runs at once if it is UTC time, or if it is the init response and a
        // syncListener is set.
        if (worker.currentStep == PairStep.WRITE_AUTH_RESPONSE) {
            worker.updateConnectState(DeviceConnectState.CONNECTED_SUCCESS);
            worker.currentStep = worker.nextStep();
            if (worker.currentStep == PairStep.WRITE_UTC_TIME) {
                worker.executeStep(worker.currentStep);
            } else if (worker.currentStep == PairStep.WRITE_INIT_RESPONSE && worker.syncListener != null) {
                worker.executeStep(worker.currentStep);
            }
        } else if (worker.currentStep == PairStep.WRITE_INIT_RESPONSE) {
            worker.executeStep(worker.nextStep());
        } else if (worker.currentStep == PairStep.START_MEASURE_DATA) {
            worker.executeStep(worker.nextStep());
        } else {
            worker.processNextCommand();
        }
    }

    @Override
    public void onCharacteristicChanged(UUID serviceUUID, UUID charUUID, byte[] packetData) {
        worker.packetParser.parse(charUUID, packetData);
    }

    @Override
    public void onCharacteristicRead(UUID serviceUUID, UUID charUUID, byte[] characteristicData) {
        if (BleUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUUID)) {
            worker.parseDeviceInfo(serviceUUID, charUUID, characteristicData);
            worker.processNextCommand();
        } else if (BleUuids.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID.equals(charUUID)) {
            // The feature bytes are decoded together with the device type from deviceProfile.
            worker.deviceFeature = new DeviceFeature(characteristicData, worker.deviceProfile.getDeviceType());
            worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, worker.deviceFeature.toString(), ActionEvent.Read_Character, UuidUtils.getShortUuid(charUUID), true));
            worker.processNextCommand();
        } else if (BleUuids.DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID.equals(charUUID)) {
            worker.processNextCommand();
            if (characteristicData != null) {
                // The first byte is read unsigned, giving 0 to 255; a byte of 0x64 is stored as
                // 100 and logged as "device battery: 100%".
                worker.deviceInfo.setBattery(ByteUtils.toUnsignedInt(characteristicData[0]));
                StringBuilder logBuffer = new StringBuilder("device battery: ").append(worker.deviceInfo.getBattery()).append("%");
                worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, logBuffer.toString(), ActionEvent.Read_Character, UuidUtils.getShortUuid(charUUID), true));
            }
            // The raw battery bytes are posted with arg1 = 3 even when they are null.
            Message message = worker.handler.obtainMessage();
            message.arg1 = 3;
            message.obj = characteristicData;
            worker.handler.sendMessage(message);
        }
    }
}
