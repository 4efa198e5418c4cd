/*
 * Ends a pairing that outlives the 180 s deadline posted by PairGattCallback.onConnectRequest, and
 * reports why.
 */
package com.calrovia.ble.protocol.worker.pair;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.system.BluetoothHelper;

class PairTimeoutTask implements Runnable 
{
	final PairWorker2 worker;
	PairTimeoutTask(PairWorker2 worker) {
		this.worker = worker;
	}
	
	@Override
	public void run()
	{
		// 流程失败超时
		if (!BluetoothHelper.getInstance().isBluetoothEnabled())
		{
			// 蓝牙被关闭
			worker.notifyPairResult(worker.deviceInfo, PairResult2.FAILED_BLUETOOTH_CLOSE);
		} else
		{
			// Only while Bluetooth is on does the worker stop and disconnect with CANCEL; the
			// Bluetooth-off path just reports.
			worker.notifyPairResult(worker.deviceInfo, PairResult2.TIMEOUT);
			worker.stopWorking();
			worker.disconnect(DisconnectStatus.CANCEL);
		}
	}
	
}
