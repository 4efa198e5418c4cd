/*
 * Runs when PairingCallback's 3000 ms resend delay ends, then logs and rewrites the packet at the
 * head of the worker's sendQueue.
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.frame.PacketFrame;
import com.calrovia.ble.tools.ByteUtils;

class ResendTask implements Runnable {

    final PairWorker worker;

    ResendTask(PairWorker worker){
        this.worker=worker;
    }

    @Override
    public void run() {
        // A null or empty queue does nothing.
        if (worker.sendQueue != null && worker.sendQueue.size() > 0) {
            PacketFrame peek = worker.sendQueue.peek();
            String packateHex=ByteUtils.toHexString(peek.getBytes());
            worker.printLogMessage(
                worker.getGeneralLogInfo(worker.macAddress, "resend packet:"+packateHex, LogReportType.Warning_Message, null, true));

            // peek leaves the packet queued, so when this write completes it matches again and
            // schedules another resend.
            worker.sendPacket(peek);
        }

    }
}
