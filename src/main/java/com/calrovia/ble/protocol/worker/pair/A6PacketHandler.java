/*
 * Handles each complete frame from the worker's frame parser during pairing. Ack frames are
 * reduced to a number and passed to worker.handleAck. Any other frame is first acknowledged on the
 * A6 ack characteristic, then stored as worker.currentFrame, then routed by its hex command code
 * to a worker handler, with ParserDispatcher taking the rest. PairingCallback later reads
 * currentFrame to decide whether the auth step may run.
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.business.log.DeviceLog;
import com.calrovia.ble.protocol.BleUuids;
import com.calrovia.ble.protocol.frame.ParsedFrame;
import com.calrovia.ble.protocol.parser.FrameParserCallback;
import com.calrovia.ble.protocol.parser.ParserDispatcher;
import com.calrovia.ble.tools.ByteUtils;

class A6PacketHandler extends FrameParserCallback {

    final PairWorker worker;

    A6PacketHandler(PairWorker worker){
        this.worker=worker;
    }

    @Override
    public void onFrameReceived(String str, ParsedFrame parsedFrame) {
        if (parsedFrame == null) {
            return;
        }
        DeviceLog.log(this, "A6 Packet=" + parsedFrame.toString(), 3);
        if (parsedFrame.isAck()) {
            // The payload is cut to 8 bytes and its byte order reversed before toInt builds the
            // value.
            byte[] header = ByteUtils.truncate(parsedFrame.getPayload(), 8);
            int ackValue = ByteUtils.toInt(ByteUtils.reverse(header));
            worker.handleAck(ackValue);
            return;
        }
        // The ack is written before any routing. Its write completion reaches
        // PairingCallback.onCharacteristicWrite, which only advances the task queue for this UUID.
        byte[] ackPacket = worker.frameParser.buildAck(true);
        worker.writeCharacteristic(ackPacket, BleUuids.DEVICE_A6_WRITE_ACK_UUID);
        worker.currentFrame = parsedFrame;
        // The command is a hex string, so "1000" becomes 4096 and "1100" becomes 4352; a command
        // that is not valid hex throws NumberFormatException here.
        int parseInt = Integer.parseInt(parsedFrame.getCommand(), 16);
        if (parseInt == 4) {
            worker.handleControlCommand(parsedFrame);
        } else if (parseInt == 2) {
            worker.handleInitRequest(parsedFrame);
        } else if (parseInt == 4096 || parseInt == 4352) {
            worker.handleMeasurementData(parsedFrame);
        } else if (parseInt == 7) {
            worker.handleAuthRequest(parsedFrame);
        } else {
            ParserDispatcher.dispatch(parsedFrame);
        }
    }
}
