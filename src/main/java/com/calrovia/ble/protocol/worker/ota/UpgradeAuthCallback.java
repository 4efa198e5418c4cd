/*
 * Handles parsed A5 frames for ApolloUpgradeWorker. An auth frame has its frame and session key
 * stored. When its CRC is valid, the worker is marked authenticated and, if notifications are
 * already enabled, the auth-response step runs. An auth frame that fails the CRC check is answered
 * by re-encoding its payload with a sequence built from "00" and writing it to the A5 write
 * characteristic. Ordinary frames, before the protocol switches to APOLLO_UPGRADE, refresh the
 * session key and move the worker from the auth-response step to the upgrade-mode step; after the
 * switch they are only logged.
 */
package com.calrovia.ble.protocol.worker.ota;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.business.log.DeviceLog;
import com.calrovia.ble.business.log.LogManager;
import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.ProtocolCodec;
import com.calrovia.ble.protocol.frame.ParsedFrame;
import com.calrovia.ble.protocol.parser.FrameParserCallback;
import com.calrovia.ble.protocol.stack.PairStep;

class UpgradeAuthCallback extends FrameParserCallback {
	final ApolloUpgradeWorker worker;

	UpgradeAuthCallback(ApolloUpgradeWorker worker) {
		this.worker = worker;
	}

	@Override
	public void onAuthFrame(String mac, ParsedFrame frame) {
		// A null auth frame is logged as an upgrade failure and cancels the session.
		if (frame == null) {
			this.worker.printLogMessage(this.worker.getGeneralLogInfo(this.worker.deviceMac,
					"failed to upgrade device,login package exception.....", LogReportType.Upgrade_Message, null,
					true));
			this.worker.disconnect(DisconnectStatus.CANCEL);
			return;
		}
		// The session key is kept even from a frame whose CRC fails, because the retry below
		// encodes with it.
		this.worker.authFrame = frame;
		this.worker.sessionKey = this.worker.authFrame.getSessionKey();
		if (frame.isCrcValid()) {
			this.worker.authenticated = true;
			// Without notifyReady only authenticated is recorded; ApolloGattCallback runs the step
			// when ENABLE_DONE later arrives.
			if (this.worker.notifyReady) {
				if (this.worker.currentStep == PairStep.SET_INDICATE_FOR_CHARACTERISTICS) {
					PairStep step = this.worker.nextStep();
					this.worker.currentStep = step;
				}
				if (this.worker.currentStep == PairStep.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
					this.worker.runStep(this.worker.currentStep);
				} else {
					// Reaching any step other than the auth response here cancels the session.
					this.worker.disconnect(DisconnectStatus.CANCEL);
				}
			}
		} else {
			DeviceLog.write(this, "Error,failed to receive auth request packet...reason crc error", 1);
			byte[] sequence = ProtocolCodec.encode("00", worker.sessionKey);
			String payload = frame.getPayload();
			byte[] value = this.worker.protocol.encodeFrame(payload, sequence, this.worker.sessionKey);
			this.worker.writeData(value, BleUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID, 2);
		}
	}

	@Override
	public void onFrame(String mac, ParsedFrame frame) {
		if (frame != null)
			if (this.worker.protocolType == ProtocolType.APOLLO_UPGRADE) {
				String message = "warning,repeat receive measure data from device....." + frame.toString();
				LogManager.getInstance().report(this.worker.logKey, LogReportType.Upgrade_Message, true, message, null);
				DeviceLog.write(this, message, 2);
			} else {
				this.worker.sessionKey = frame.getSessionKey();
				this.worker.setConnectState(DeviceConnectState.CONNECTED_SUCCESS);
				if (this.worker.currentStep == PairStep.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
					PairStep step = this.worker.nextStep();
					this.worker.currentStep = step;
				}
				// Both this frame and an A5 frame seen by ApolloGattCallback (a5Ready) are needed
				// before the upgrade-mode step runs.
				if (this.worker.currentStep == PairStep.WRITE_UPGRADE_MODE_TO_DEVICE && this.worker.a5Ready)
					this.worker.runStep(this.worker.currentStep);
			}
	}
}
