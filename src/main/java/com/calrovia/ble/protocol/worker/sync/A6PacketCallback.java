/*
 * Handles frames parsed from the A6 packet protocol for an A6SyncWorker. An ack frame from the
 * device passes its sequence number to the worker. Any other frame is acknowledged at once, stored
 * as lastFrame and routed by its hexadecimal command ID to one of the worker's handlers, with
 * unknown IDs going to ParserDispatcher.
 */
package com.calrovia.ble.protocol.worker.sync;

import com.calrovia.ble.business.log.DeviceLog;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.frame.ParsedFrame;
import com.calrovia.ble.protocol.parser.FrameParserCallback;
import com.calrovia.ble.protocol.parser.ParserDispatcher;
import com.calrovia.ble.protocol.stack.PairStep;
import com.calrovia.ble.tools.ByteUtils;

class A6PacketCallback extends FrameParserCallback {
    final A6SyncWorker worker;

    A6PacketCallback(A6SyncWorker a6SyncWorker) {
        worker = a6SyncWorker;
    }

    @Override
    public void onFrameParsed(String mac, ParsedFrame parsedFrame) {
        if (parsedFrame == null) {
            return;
        }
        DeviceLog.print(this, "A6 Packet=" + parsedFrame.toString(), 3);
        if (parsedFrame.isAck()) {
            // The sequence number is rebuilt from the payload slice that subData(payload, 8)
            // returns; no ack is written back for an ack.
            int seqNo = ByteUtils.toInt(ByteUtils.toBytes(ByteUtils.subData(parsedFrame.getPayload(), 8)));
            worker.onAckReceived(seqNo);
            return;
        }
        // The ack is written before the frame is handled, and lastFrame is set so
        // A6SyncGattCallback can check the command ID when indications are enabled.
        byte[] ackData = worker.packetParser.createAck(true);
        worker.writeCharacteristic(ackData, BleUuids.DEVICE_A6_WRITE_ACK_UUID);
        worker.lastFrame = parsedFrame;
        // The command ID is a hex string, so "1000" parses to 4096 and "4802" to 18434; a non-hex
        // ID throws NumberFormatException here.
        int functionId = Integer.parseInt(parsedFrame.getCommandId(), 16);
        if (functionId == 7) {
            worker.handleAuthRequest(parsedFrame);
        } else if (functionId == 9) {
            worker.handleInitRequest(parsedFrame);
        } else if (functionId == 2) {
            worker.handleDeviceIdRequest(parsedFrame);
        } else if (functionId == 18434 || functionId == 18690) {
            worker.handleMeasureData(parsedFrame);
        } else if (functionId == 4096) {
            worker.handleCommandFrame(parsedFrame);
        } else if (functionId == 4352) {
            // This frame only moves the sequence on while the UTC time step is current; at any
            // other step it is acknowledged and otherwise ignored.
            if (worker.currentStep == PairStep.WRITE_UTC_TIME) {
                worker.executeStep(worker.nextStep());
            }
        } else {
            ParserDispatcher.dispatch(parsedFrame);
        }
    }
}
