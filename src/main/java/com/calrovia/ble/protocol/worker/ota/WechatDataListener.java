/*
 * Passes each non-empty measure string from the frame parser to UpgradeWorker.onWechatData, and
 * logs null or empty input instead of forwarding it.
 */
package com.calrovia.ble.protocol.worker.ota;

import com.calrovia.ble.business.log.DeviceLog;
import com.calrovia.ble.protocol.parser.FrameParserCallback;

class WechatDataListener extends FrameParserCallback {
	final UpgradeWorker worker;

	WechatDataListener(UpgradeWorker worker) {
		this.worker = worker;
	}

	@Override
	public void onMeasureData(String mac, final String src) {
		if (src == null || src.length() == 0) {
			DeviceLog.write(this, "Error,failed to receive wechat protocol measure data...." + src, 1);
			return;
		}
		worker.onWechatData(src);
	}
}
