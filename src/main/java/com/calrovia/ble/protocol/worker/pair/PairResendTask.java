/*
 * Posted by PairGattCallback 3 s after a matching write. It writes the head of commandQueue again,
 * and peek leaves that command queued.
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.protocol.worker.sync.Command;

class PairResendTask implements Runnable 
{

	final PairWorker2 worker;

	PairResendTask(PairWorker2 worker) {
		this.worker = worker;
	}
	
	@Override
	public void run()
	{
		worker.printLogMessage(worker.getGeneralLogInfo(worker.macAddress, "resend write command", LogReportType.Warning_Message, null, true));
		worker.writeCommand((Command) worker.commandQueue.peek());
	}
	
}
