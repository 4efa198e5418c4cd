/*
 * Moves an ApolloUpgradeWorker through its pairing steps in response to GATT events. Service
 * discovery picks the protocol type. It then either runs the upgrade-mode step at once or sets
 * disablePending and sends a command for "A501". The callbacks share the worker's fields
 * (currentStep, notifyReady, authenticated, a5Ready, disablePending, protocolType), and a step is
 * run only when the flags checked in that branch are set. Data and frames are routed by service
 * UUID to the A5 protocol parser or to the worker's DFU handlers. A disconnect either resets an
 * upgrading worker or reconnects.
 */
package com.calrovia.ble.protocol.worker.ota;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.ProtocolRegistry;
import com.calrovia.ble.protocol.frame.FrameData;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.protocol.worker.GattCallback;
import com.calrovia.ble.system.gatt.common.GattServiceEvent;
import com.calrovia.ble.tools.UuidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps no state of its own: every handler reads and writes the worker's fields directly, so it
 * shares that state with the worker's other callbacks.
 */
class ApolloGattCallback extends GattCallback {
	final ApolloUpgradeWorker worker;

	ApolloGattCallback(ApolloUpgradeWorker connector) {
		this.worker = connector;
	}

	@Override
	public void onCharacteristicStatus(CharacteristicStatus status, boolean success,
			UUID serviceUUID, UUID characteristicUUID) {
		// A disable completion counts only when onServicesDiscovered asked for it through
		// disablePending; clearing the flag first stops a repeated DISABLE_DONE from advancing the
		// step twice.
		if (CharacteristicStatus.DISABLE_DONE == status && this.worker.disablePending) {
			this.worker.disablePending = false;
			PairStep step = this.worker.nextStep();
			this.worker.runStep(step);
		} else if (CharacteristicStatus.ENABLE_DONE == status) {
			// notifyReady is recorded even when the return below fires, so auth handling later
			// sees notifications as enabled.
			this.worker.notifyReady = true;
			// Once the protocol has switched to APOLLO_UPGRADE, further enable completions only
			// set the flag and run no step.
			if (ProtocolType.APOLLO_UPGRADE == this.worker.protocolType)
				return;
			// An enable completing at WRITE_UPGRADE_MODE_TO_DEVICE switches the protocol before
			// running the next step, so the return above swallows any later enable events.
			if (this.worker.currentStep == PairStep.WRITE_UPGRADE_MODE_TO_DEVICE) {
				this.worker.protocolType = ProtocolType.APOLLO_UPGRADE;
				PairStep step = this.worker.nextStep();
				this.worker.runStep(step);
			} else if (this.worker.notifyReady && this.worker.authenticated) {
				// The step is advanced without being run, and it is run only if it lands on
				// WRITE_AUTH_RESPONSE_FOR_WECHAT; any other step is left for a later event.
				if (this.worker.currentStep == PairStep.SET_INDICATE_FOR_CHARACTERISTICS) {
					PairStep step = this.worker.nextStep();
					this.worker.currentStep = step;
				}
				if (this.worker.currentStep != PairStep.WRITE_AUTH_RESPONSE_FOR_WECHAT)
					return;
				this.worker.runStep(this.worker.currentStep);
			}
		}
	}

	@Override
	public void onAddress(String address) {
	}

	@Override
	public void onServicesDiscovered(GattServiceEvent event) {
		// Cleared before any early return, so a failed protocol lookup still ends the reconnecting
		// state.
		this.worker.reconnecting = false;
		String services = UuidUtils.format(event.getServiceUuid());
		this.worker.protocolType = ProtocolRegistry.getInstance().getProtocol(event.getServiceUuid());
		// Services the registry does not recognise end the session with CANCEL before the connect
		// state is ever set to connected.
		if (this.worker.protocolType == ProtocolType.UNKNOWN) {
			String message = "failed to parse device's proto from " + services;
			this.worker.printLogMessage(this.worker.getGeneralLogInfo(this.worker.deviceMac, message, LogReportType.Warning_Message, null,
					true));
			this.worker.disconnect(DisconnectStatus.CANCEL);
			return;
		}
		String message = "device's proto=" + this.worker.protocolType + ";" + " services=" + services;
		this.worker.printLogMessage(this.worker.getSupperLogInfo(this.worker.deviceMac, message, LogReportType.Data_Parse, null,
				true));
		this.worker.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
		// When already upgrading, the next step must be WRITE_UPGRADE_MODE_TO_DEVICE. notifyReady
		// and authenticated are forced true so the checks in onCharacteristicStatus pass without
		// waiting for enable or auth events. Any other step is logged as a flow error and cancels
		// the session.
		if (this.worker.upgradeStatus() == DeviceUpgradeStatus.UPGRADING) {
			PairStep step = this.worker.nextStep();
			if (step == PairStep.WRITE_UPGRADE_MODE_TO_DEVICE){
				this.worker.notifyReady=true;
				this.worker.authenticated=true;
				this.worker.runStep(step);
			} else {
				message = "failed to enable upgrade service,work flow error >> " + step;
				this.worker.printLogMessage(this.worker.getGeneralLogInfo(this.worker.deviceMac, message,
						LogReportType.Program_Exception, null, true));
				this.worker.disconnect(DisconnectStatus.CANCEL);
			}
		} else {
			// disable the notify characteristic before switching to upgrade mode
			this.worker.disablePending = true;
			// disablePending is set before sending so the resulting DISABLE_DONE advances the
			// step; the worker's stored device info is passed, not the event's.
			List<String> uuids = new ArrayList<String>();
			uuids.add("A501");
			this.worker.sendCommand(uuids, this.worker.deviceSpec.getDeviceInfo());
		}
	}

	@Override
	public void onDataReceived(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
		// Data with a null service, characteristic or value is dropped, as is data on any other
		// service.
		if (serviceUUID != null && characteristicUUID != null && value != null) {
			if (serviceUUID.equals(BleUuids.PEDOMETER_SERVICE_UUID_A5)) {
				// A5 service data goes to the protocol parser tagged "AA01".
				this.worker.protocol.handleData(characteristicUUID,value,"AA01");
			}else if(serviceUUID.equals(BleUuids.APOLLO_DEVICE_DFU_SERVICE_UUID)){
				this.worker.handleDfuNotify(serviceUUID,characteristicUUID,value);
			}
		}
	}

	@Override
	public void onDataWritten(UUID serviceUUID, UUID characteristicUUID, byte[] value) {

	}

	@Override
	public void onFrameReceived(UUID serviceUUID, UUID characteristicUUID, byte[] value,
			FrameData packet) {
		if (serviceUUID == null || characteristicUUID == null)
			return;
		// A complete A5 frame marks the link connected and sets a5Ready, which
		// UpgradeAuthCallback.onFrame also requires before running the upgrade-mode step.
		if (serviceUUID.equals(BleUuids.PEDOMETER_SERVICE_UUID_A5)) {
			this.worker.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
			this.worker.a5Ready=true;
			// From the auth-response step the step moves on by one; frames arriving at any step
			// other than WRITE_UPGRADE_MODE_TO_DEVICE only update the state.
			if (this.worker.currentStep == PairStep.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
				PairStep step = this.worker.nextStep();
				this.worker.currentStep = step;
			}
			if (this.worker.currentStep == PairStep.WRITE_UPGRADE_MODE_TO_DEVICE)
				this.worker.runStep(this.worker.currentStep);
		} else if (serviceUUID.equals(BleUuids.APOLLO_DEVICE_DFU_SERVICE_UUID)) {
			this.worker.onDfuFrame(value,characteristicUUID);
		}
	}

	@Override
	public void onConnectState(String macAddress, DeviceConnectState state) {
		this.worker.setConnectState(state);
		// On DISCONNECTED, an upgrading worker is torn down with REQUEST and reset, while any
		// other worker that still holds a gatt reconnects; other states are only stored.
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
