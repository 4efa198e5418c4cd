/*
 * Re-sends the frame at the head of the worker's packetQueue when the 3000 ms resend delay armed
 * by A6SyncGattCallback expires; it does nothing when the queue is null or empty.
 */
package com.calrovia.ble.protocol.worker.sync;

import com.calrovia.ble.business.log.report.ActionEvent;
import com.calrovia.ble.protocol.frame.PacketFrame;
import com.calrovia.ble.tools.ByteUtils;

class ResendPacketTask implements Runnable {
    final A6SyncWorker worker;

    ResendPacketTask(A6SyncWorker a6SyncWorker) {
        worker = a6SyncWorker;
    }

    @Override
    public void run() {
        if (worker.packetQueue != null && worker.packetQueue.size() > 0) {
            // Peeking rather than polling keeps the frame at the head, so the match check in
            // A6SyncGattCallback.onCharacteristicWrite can still see it after the resend.
            PacketFrame packetFrame = (PacketFrame) worker.packetQueue.peek();
            worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, new StringBuilder("resend packet:").append(ByteUtils.toLogString(packetFrame.getBytes())).toString(), ActionEvent.Warning_Message, null, true));
            worker.sendPacket(packetFrame);
        }
    }
}
