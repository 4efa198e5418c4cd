/*
 * Moves an UpgradeWorker through a DFU in response to GATT events. If service discovery finds the
 * UPGRADE protocol, the next step starts at once. Any other protocol first sets disablePending and
 * sends a command for "FEC8", and the resulting DISABLE_DONE advances the step. Enable completions
 * move the step off SET_INDICATE_FOR_CHARACTERISTICS and run WRITE_START_DFU_COMMAND or
 * WRITE_UPGRADE_MODE_TO_DEVICE, depending on the protocol. DFU notifications are dispatched on
 * their first two bytes, and a disconnect resets an upgrading worker or reconnects.
 */
package com.calrovia.ble.protocol.worker.ota;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.business.log.DeviceLog;
import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.ProtocolRegistry;
import com.calrovia.ble.protocol.frame.FrameData;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.protocol.worker.GattCallback;
import com.calrovia.ble.system.gatt.common.GattServiceEvent;
import com.calrovia.ble.tools.ByteUtils;
import com.calrovia.ble.tools.UuidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class UpgradeGattCallback extends GattCallback {
	final UpgradeWorker worker;

	UpgradeGattCallback(UpgradeWorker worker) {
		this.worker = worker;
	}

	@Override
	public void onCharacteristicStatus(CharacteristicStatus status, boolean success,
			UUID serviceUUID, UUID characteristicUUID) {
		// Only a disable requested in onServicesDiscovered counts; clearing disablePending first
		// stops a repeated DISABLE_DONE from advancing the step again.
		if (CharacteristicStatus.DISABLE_DONE == status && this.worker.disablePending) {
			this.worker.disablePending = false;
			PairStep step = this.worker.nextStep();
			this.worker.runStep(step);
		} else {
			if (CharacteristicStatus.ENABLE_DONE != status)
				return;
			this.worker.notifyReady = true;
			// In UPGRADE mode, the step runs only if it is WRITE_START_DFU_COMMAND after leaving
			// SET_INDICATE_FOR_CHARACTERISTICS; otherwise it waits for a later event.
			if (this.worker.protocolType == ProtocolType.UPGRADE) {
				if (!this.worker.notifyReady)
					return;
				if (this.worker.currentStep == PairStep.SET_INDICATE_FOR_CHARACTERISTICS) {
					PairStep step = this.worker.nextStep();
					this.worker.currentStep = step;
				}
				if (this.worker.currentStep != PairStep.WRITE_START_DFU_COMMAND)
					return;
				this.worker.runStep(this.worker.currentStep);
			} else {
				// Outside UPGRADE mode, the worker's ready flag must also be set, and the step run
				// is WRITE_UPGRADE_MODE_TO_DEVICE instead.
				if (this.worker.notifyReady && this.worker.ready) {
					if (this.worker.currentStep == PairStep.SET_INDICATE_FOR_CHARACTERISTICS) {
						PairStep step = this.worker.nextStep();
						this.worker.currentStep = step;
					}
					if (this.worker.currentStep != PairStep.WRITE_UPGRADE_MODE_TO_DEVICE)
						return;
					this.worker.runStep(this.worker.currentStep);
				}
			}
		}
	}

	@Override
	public void onAddress(String address) {
	}

	@Override
	public void onServicesDiscovered(GattServiceEvent event) {
		String services = UuidUtils.format(event.getServiceUuid());
		this.worker.protocolType = ProtocolRegistry.getInstance().getProtocol(event.getServiceUuid());
		if (this.worker.protocolType == ProtocolType.UNKNOWN) {
			String message = "faield to parse device's proto from " + services;
			this.worker.printLogMessage(this.worker.getGeneralLogInfo(this.worker.deviceMac, message,
					LogReportType.Warning_Message, null, true));
			this.worker.disconnect(DisconnectStatus.CANCEL);
			return;
		}
		String message = "device's protocol=" + this.worker.protocolType + "; services " + services;
		this.worker.printLogMessage(this.worker.getGeneralLogInfo(this.worker.deviceMac, message,
				LogReportType.Data_Parse, null, true));
		this.worker.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
		if (ProtocolType.UPGRADE == this.worker.protocolType) {
			// Cleared so that a stray DISABLE_DONE cannot advance the sequence a second time.
			this.worker.disablePending = false;
			this.worker.runStep(this.worker.nextStep());
		} else {
			// disable the measurement notifications before switching to upgrade mode
			this.worker.disablePending = true;
			// disablePending is set before sending so the DISABLE_DONE reply is recognised; the
			// device info here comes from this discovery event.
			List<String> uuids = new ArrayList<String>();
			uuids.add("FEC8");
			this.worker.sendCommand(uuids, event.getDeviceInfo());
		}
	}

	@Override
	public void onDataReceived(UUID serviceUUID, UUID characteristicUUID, byte[] data) {
		if (serviceUUID == null || characteristicUUID == null)
			return;
		// Data on PEDOMETER_SERVICE_UUID_WECHAT goes to the worker's dataHandler; DFU service data
		// is logged in hex and dispatched on its first byte.
		if (serviceUUID.equals(BleUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
			this.worker.dataHandler.handleData(characteristicUUID, data);
		} else if (serviceUUID.equals(BleUuids.DEVICE_DFU_SERVICE_UUID)) {
			DeviceLog.write(this, "Receive Dfu command Data:" + ByteUtils.toHexString(data), 1);
			// With a first byte of 0x10, the second byte picks the action: 0x01 and 0x04 run the
			// next step. 0x03 sets validating and reruns the current step only at
			// WRITE_VALIDATE_FIRMWARE_COMMAND. Any other value is ignored.
			if (data[0] == 0x10) {
				if (data[1] == 0x01) {
					this.worker.runStep(this.worker.nextStep());
				} else if (data[1] == 0x03) {
					this.worker.validating = true;
					if (this.worker.currentStep != PairStep.WRITE_VALIDATE_FIRMWARE_COMMAND)
						return;
					this.worker.runStep(this.worker.currentStep);
				} else {
					if (data[1] != 0x04)
						return;
					this.worker.runStep(this.worker.nextStep());
				}
			} else if (data[0] == 0x11) {
				// A first byte of 0x11 sets dataRequested and resets blockOffset to 0. File data
				// is then sent only at WRITE_FILE_DATA_TO_DEVICE with non-empty fileData;
				// otherwise the flags wait for that step.
				this.worker.dataRequested = true;
				this.worker.blockOffset = 0;
				if (this.worker.currentStep!=PairStep.WRITE_FILE_DATA_TO_DEVICE
						||this.worker.fileData.size()<=0)
					return;
				this.worker.runStep(this.worker.currentStep);
			}
		}
	}

	@Override
	public void onDataWritten(UUID serviceUUID, UUID characteristicUUID, byte[] value) {

	}

	@Override
	public void onFrameReceived(UUID serviceUUID, UUID characteristicUUID, byte[] data,
			FrameData frame) {
		if (serviceUUID == null || characteristicUUID == null)
			return;
		if (serviceUUID.equals(BleUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
			// Frames on this service send the auth response only when getAuthFrame(false) returns
			// a frame.
			if (this.worker.getAuthFrame(false) != null)
				this.worker.sendAuthResponse();
		} else if (serviceUUID.equals(BleUuids.DEVICE_DFU_SERVICE_UUID)) {
			this.worker.onDfuFrame(data,characteristicUUID);
		}
	}

	@Override
	public void onConnectState(String macAddress, DeviceConnectState state) {
		this.worker.setConnectState(state);
		// On DISCONNECTED, an upgrading worker is torn down with REQUEST and reset, while any
		// other worker that still holds a gatt reconnects.
		if (DeviceConnectState.DISCONNECTED == state) {
			if (this.worker.isUpgrading()) {
				this.worker.disconnect(DisconnectStatus.REQUEST);
				this.worker.resetConnection();
			} else if (this.worker.gatt != null) {
				this.worker.reconnect();
			}
		}
	}
}
