/*
 * Turns frames parsed from the device into progress of the pairing state machine held by
 * PairWorker2. Each packet or login request records its sequence on the worker and is acknowledged
 * through writeAck before its CRC is checked, so corrupt frames are acknowledged too. Valid frames
 * then store result codes on the worker, move currentStep forward, or call executeStep and
 * handleReceiveResult. A CRC failure reports handleReceiveResult(false).
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.business.log.DeviceLog;
import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.frame.ParsedFrame;
import com.calrovia.ble.protocol.parser.FrameParserCallback;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.tools.ByteUtils;

import java.util.Collection;

class PairFrameHandler extends FrameParserCallback {

	final PairWorker2 worker;

	PairFrameHandler(PairWorker2 worker) {
		this.worker = worker;
	}

	@Override
	public void onUntreatedPackets(String macAddress, Collection receivePackets) {
		if (receivePackets != null) {
			DeviceLog.log(this, "PedometerProtocolHandler Warning....receive untreated packet" + receivePackets.toString(), 3);
		}
	}

	@Override
	public void onPacketReceived(String macAddress, ParsedFrame receivePacket) {
		if (receivePacket == null) {
			return;
		}
		// The sequence is stored before writeAck runs, for every non-null packet whether or not
		// its CRC is valid.
		worker.lastSequence = receivePacket.getSequence();
		final String commandString = receivePacket.getCommand();
		worker.writeAck();
		if (receivePacket.isCrcValid()) {
			// The command field is a hex string, so "1F" becomes 31 for the comparisons below; a
			// non-hex string makes parseInt throw NumberFormatException.
			final int command = Integer.parseInt(commandString, 16);
			if (command == PacketProfile.DEVICE_REGISTE_RESULT.getCommndValue()) {
				// Success is reported before the step is checked, so it is reported even when the
				// step turns out to be unexpected.
				worker.handleReceiveResult(true);
				if (worker.currentStep == PairStep.RECEIVE_REGISTER_RESULT) {
					final String responseData = ByteUtils.subHex(receivePacket.getData(), 8);
					worker.registerResult = ByteUtils.bytesToInt(ByteUtils.hexToBytes(responseData));
				} else if (worker.currentStep == PairStep.WRITE_REGISTER) {
					worker.currentStep = worker.nextStep();
				} else {
					final String errorMessage = "Error! failed to receive registe data err! reason currentWorkingflow err," + worker.currentStep;
					worker.printLogMessage(worker.getGeneralLogInfo(worker.deviceInfo.getMacAddress(), errorMessage, LogReportType.Warning_Message, null, true));
				}
			} else if (command == PacketProfile.DEVICE_A6_BIND_RESULT.getCommndValue()) {
				final String responseData = ByteUtils.subHex(receivePacket.getData(), 8);
				worker.bindResult = ByteUtils.bytesToInt(ByteUtils.hexToBytes(responseData));
				// These two checks run one after the other. If nextStep moves WRITE_BIND_NOTICE to
				// RECEIVE_BIND_RESULT, the second check also fires in the same call and the
				// following step runs at once.
				if (worker.currentStep == PairStep.WRITE_BIND_NOTICE) {
					worker.currentStep = worker.nextStep();
				}
				if (worker.currentStep == PairStep.RECEIVE_BIND_RESULT) {
					worker.executeStep(worker.nextStep());
				}
			} else if (command == PacketProfile.DEVICE_A6_SETTING_CALLBACK.getCommndValue()) {
				// This forces the step to RECEIVE_BIND_RESULT whatever step was current, so a
				// later bind result takes the executeStep path.
				worker.currentStep = PairStep.RECEIVE_BIND_RESULT;
				worker.handleReceiveResult(true);
			} else if (command == PacketProfile.DEVICE_A6_UNBIND_RESULT.getCommndValue()) {
				final String responseData = ByteUtils.subHex(receivePacket.getData(), 8);
				worker.unbindResult = ByteUtils.bytesToInt(ByteUtils.hexToBytes(responseData));
				if (worker.currentStep == PairStep.WRITE_UNBIND_NOTICE) {
					worker.currentStep = worker.nextStep();
				}
				// The unbind result is stored and success reported whatever value the device
				// returned.
				worker.handleReceiveResult(true);
			}
		} else {
			DeviceLog.log(this, "Error! failed to receive data packet...reason crc error.", 1);
			worker.handleReceiveResult(false);
		}
	}

	@Override
	public void onLoginRequest(String macAddress, ParsedFrame result) {
		// Without a login frame the pairing cannot continue, so the link is cancelled with a FAIL
		// result.
		if (result == null) {
			DeviceLog.log(this, "Error ,failed to parse login request package=" + result, 3);
			worker.disconnectWithResult(DisconnectStatus.CANCEL, PairResult2.FAIL);
			return;
		}
		worker.loginPacket = result;
		worker.lastSequence = worker.loginPacket.getSequence();
		worker.writeAck();
		if (result.isCrcValid()) {
			DeviceLog.log(this, "receive login request package=" + result.toString(), 3);
			// Characters 4 to 15 of the hex payload give a 12-character login id; a payload
			// shorter than 16 characters throws StringIndexOutOfBoundsException.
			worker.loginDeviceId = result.getData().substring(4, 16);
			final String deviceId = worker.buildDeviceId(worker.loginDeviceId, worker.macAddress);
			worker.deviceInfo.setDeviceId(deviceId);
			worker.isLoggedIn = true;
			// In RECEIVE_AUTH the login is the awaited reply. In RECEIVE_REGISTER_RESULT the flow
			// moves straight to the next step. In any other step the login is only recorded.
			if (worker.currentStep == PairStep.RECEIVE_AUTH) {
				worker.handleReceiveResult(true);
			} else if (worker.currentStep == PairStep.RECEIVE_REGISTER_RESULT) {
				worker.executeStep(worker.nextStep());
			}
		} else {
			DeviceLog.log(this, "Error,failed to receive auth request packet...reason crc error", 1);
			worker.handleReceiveResult(false);
		}
	}
}
