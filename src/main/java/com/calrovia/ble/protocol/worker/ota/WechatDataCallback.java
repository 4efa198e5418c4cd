/*
 * Forwards WeChat-protocol measurement strings from the frame parser to
 * UpgradeWorker2.handleDataPush. Null or empty strings are logged and dropped instead of being
 * forwarded.
 */
package com.calrovia.ble.protocol.worker.ota;

import com.calrovia.ble.business.log.DebugLogger;
import com.calrovia.ble.protocol.parser.FrameParserCallback;

class WechatDataCallback extends FrameParserCallback {
    WechatDataCallback(UpgradeWorker2 worker) {
        this.worker = worker;
    }

    @Override
    public void onMeasureDataReceived(final String deviceMac, final String measureData) {
        if (measureData == null || measureData.length() == 0) {
            DebugLogger.log(this, "Error,failed to receive wechat protocol measure data...." + measureData, 1);
            return;
        }
        worker.handleDataPush(measureData);
    }

    final UpgradeWorker2 worker;
}
