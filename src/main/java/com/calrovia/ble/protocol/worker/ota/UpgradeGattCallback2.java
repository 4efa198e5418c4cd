/*
 * Turns GATT events on a firmware upgrade connection into moves through UpgradeWorker2's step
 * sequence. The handlers read and write the worker's shared state: currentStep, the ack and
 * readiness flags, and protocolType. They advance the worker by calling proceedToNextStep, with
 * either the current step or nextStep(). Service discovery sets the protocol type, and that type
 * decides which step enabling indications may lead to. DFU responses set ack flags and resume the
 * worker only at the step each ack belongs to.
 */
package com.calrovia.ble.protocol.worker.ota;

import static com.calrovia.ble.protocol.stack.ProtocolStep.SET_INDICATE_FOR_CHARACTERISTICS;
import static com.calrovia.ble.protocol.stack.ProtocolStep.WRITE_FILE_DATA_TO_DEVICE;
import static com.calrovia.ble.protocol.stack.ProtocolStep.WRITE_INIT_DFU_COMMAND;
import static com.calrovia.ble.protocol.stack.ProtocolStep.WRITE_START_DFU_COMMAND;
import static com.calrovia.ble.protocol.stack.ProtocolStep.WRITE_UPGRADE_MODE_TO_DEVICE;
import static com.calrovia.ble.protocol.stack.ProtocolStep.WRITE_VALIDATE_FIRMWARE_COMMAND;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.business.log.DebugLogger;
import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.ProtocolRegistry;
import com.calrovia.ble.protocol.frame.FrameData;
import com.calrovia.ble.protocol.worker.GattCallback;
import com.calrovia.ble.system.gatt.common.GattServiceEvent;
import com.calrovia.ble.tools.ByteUtils;
import com.calrovia.ble.tools.UuidUtils;

import java.util.UUID;

class UpgradeGattCallback2 extends GattCallback {

    UpgradeGattCallback2(UpgradeWorker2 worker) {
        this.worker = worker;
    }

    @Override
    public void onDeviceName(String name) {

    }

    @Override
    public void onConnectStateChanged(String mac, DeviceConnectState connectState) {
        worker.updateConnectState(connectState);

        // A drop during an upgrade tears the link down. Outside an upgrade, a reconnect is tried
        // only while the worker still holds a gatt object.
        if (DeviceConnectState.DISCONNECTED == connectState) {
            if (worker.isUpgrading()) {
                worker.disconnect(DisconnectStatus.REQUEST);
                worker.disconnect();
            } else if (worker.gatt != null) {
                worker.reconnect();
            }
        }
    }

    @Override
    public void onCharacteristicStatusChanged(CharacteristicStatus status, boolean success, UUID serviceUuid, UUID characteristicUuid) {
        // A finished disable moves straight to the step after the current one, without checking
        // any flags.
        if (CharacteristicStatus.DISABLE_DONE == status) {
            worker.proceedToNextStep(worker.nextStep());

        } else if (CharacteristicStatus.ENABLE_DONE == status) {
            // The flag is set before the protocol branches, so both branches see indications as
            // enabled.
            worker.notifyEnabled = true;
            if (worker.protocolType == ProtocolType.UPGRADE) {
                if (!worker.notifyEnabled) {
                    return;
                }
                // Moving currentStep forward first means the check below passes only when the step
                // after the indicate step is the start-DFU command. Any other step ends the
                // handler without sending.
                if (worker.currentStep == SET_INDICATE_FOR_CHARACTERISTICS) {
                    worker.currentStep = worker.nextStep();
                }
                if (worker.currentStep != WRITE_START_DFU_COMMAND) {
                    return;
                }
                worker.proceedToNextStep(worker.currentStep);

            } else {
                // only when writing characteristic is ready and indicate is enabled.
                if (worker.notifyEnabled && worker.writeModeReady) {
                    // This follows the same pattern as the DFU branch, but the step sent here is
                    // the upgrade-mode write. It runs only once writeModeReady is also true.
                    if (worker.currentStep == SET_INDICATE_FOR_CHARACTERISTICS) {
                        worker.currentStep = worker.nextStep();
                    }
                    if (worker.currentStep != WRITE_UPGRADE_MODE_TO_DEVICE) {
                        return;
                    }
                    worker.proceedToNextStep(worker.currentStep);
                }
            }
        }
    }

    @Override
    public void onServiceDiscovered(GattServiceEvent event) {
        // The flag is cleared first, so discovery counts as finished even when the service is
        // rejected below.
        worker.serviceDiscovering = false;
        String services = UuidUtils.toName(event.getUuid());
        if (!ProtocolRegistry.getInstance().isSupported(event.getUuid())) {
            String logMessage = "failed to upgrade device,unsupported service=" + services;
            worker.printLogMessage(worker.getGeneralLogInfo(worker.deviceInfo, logMessage, LogReportType.Warning_Message, null, true));
            worker.disconnect(DisconnectStatus.CANCEL);
            return;
        }

        // Only the DFU service switches protocolType to UPGRADE. Other supported services leave it
        // unchanged, which routes later ENABLE_DONE events to the non-DFU branch.
        if (BleUuids.DEVICE_DFU_SERVICE_UUID.equals(event.getUuid())) {
            worker.protocolType = ProtocolType.UPGRADE;
        }
        worker.updateConnectState(DeviceConnectState.CONNECTED_SUCCESS);
        worker.proceedToNextStep(worker.nextStep());
    }

    @Override
    public void onDataReceived(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // Events without both UUIDs are ignored, because the routing below depends on the service
        // UUID.
        if (serviceUuid == null || characteristicUuid == null) {
            return;
        }

        if (serviceUuid.equals(BleUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            worker.wechatHandler.onData(characteristicUuid, data);

        } else if (serviceUuid.equals(BleUuids.DEVICE_DFU_SERVICE_UUID)) {

            DebugLogger.log(this, "Receive Dfu command Data:" + ByteUtils.toHexString(data), 1);

            // The first byte selects the response group and the second byte the command being
            // answered. Each ack flag is stored even when the worker is at another step, but the
            // step resumes only if it is the one waiting for that ack.
            if (data[0] == (byte) 0x10) {
                if (data[1] == (byte) 0x01) {
                    worker.initAck = true;
                    if (worker.currentStep != WRITE_INIT_DFU_COMMAND) {
                        return;
                    }
                    worker.proceedToNextStep(worker.currentStep);

                } else if (data[1] == (byte) 0x03) {
                    worker.validateAck = true;
                    if (worker.currentStep != WRITE_VALIDATE_FIRMWARE_COMMAND) {
                        return;
                    }
                    worker.proceedToNextStep(worker.currentStep);

                } else if (data[1] == (byte) 0x04) {
                    // This response advances to the next step without checking the current step or
                    // recording any flag.
                    worker.proceedToNextStep(worker.nextStep());
                }

            } else if (data[0] == 0x11) {
                worker.fileDataAck = true;
                // The file index is reset before the step check, so it returns to 0 even when no
                // write follows.
                worker.fileIndex = 0;
                if (worker.currentStep != WRITE_FILE_DATA_TO_DEVICE) {
                    return;
                }
                // Writing resumes only while firmwareBlocks still has entries; an empty list
                // leaves the step where it is.
                if (worker.firmwareBlocks.size() > 0) {
                    worker.proceedToNextStep(worker.currentStep);
                }
            }
        }
    }

    @Override
    public void onFrameReceived(UUID serviceUuid, UUID characteristicUuid, byte[] rawData, FrameData frameData) {
        if (serviceUuid == null || characteristicUuid == null) {
            return;
        }

        if (serviceUuid.equals(BleUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            // Pending data is sent only if findCharacteristic(false) finds a characteristic.
            if (worker.findCharacteristic(false) != null) {
                worker.sendPendingData2();
            }

        } else if (serviceUuid.equals(BleUuids.DEVICE_DFU_SERVICE_UUID)) {
            // DFU frames are passed on as raw bytes with their characteristic; the parsed
            // frameData is not used on this path.
            worker.handleReceivedData(rawData, characteristicUuid);
        }
    }

    @Override
    public void onWriteComplete(UUID serviceUuid, UUID characteristicUuid, byte[] data) {

    }

    final UpgradeWorker2 worker;
}
