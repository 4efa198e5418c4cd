/*
 * Passes measurement data decoded by the WeChat protocol parser to
 * WechatSyncWorker.handleWechatMeasureData, logging and dropping a null or empty result.
 */
package com.calrovia.ble.protocol.worker.sync;

import com.calrovia.ble.business.log.DeviceLog;
import com.calrovia.ble.protocol.parser.FrameParserCallback;

class WechatDataCallback extends FrameParserCallback {
    final WechatSyncWorker worker;

    WechatDataCallback(WechatSyncWorker wechatSyncWorker) {
        worker = wechatSyncWorker;
    }

    @Override
    public void onDataParsed(String mac, String data) {
        if (data == null || data.length() == 0) {
            // The error is logged at level 1 and the worker is not told, so a bad packet produces
            // no measurement.
            DeviceLog.print(this, "Error,failed to receive wechat protocol measure data...." + data, 1);
            return;
        }
        worker.handleWechatMeasureData(data);
    }
}
