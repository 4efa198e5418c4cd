/*
 * Receives the result of parsing a firmware upgrade file and hands it to the owning
 * UpgradeWorker2. A failed parse is logged, marks the upgrade as failed and cancels the
 * connection. A successful parse stores the version, blocks and total size on the worker and can
 * resume its step sequence.
 */
package com.calrovia.ble.protocol.worker.ota;

import static com.calrovia.ble.protocol.stack.ProtocolStep.WRITE_IMAGE_SIZE_COMMAND;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.business.log.LogManager;
import com.calrovia.ble.business.log.report.LogReportType;
import com.calrovia.ble.business.ota.FileParseListener;

import java.util.List;

class UpgradeFileParseCallback implements FileParseListener {

    UpgradeFileParseCallback(UpgradeWorker2 worker) {
        this.worker = worker;
    }

    @Override
    public void onFileParsed(int version, List blocks, int totalSize, byte[] initData, String error) {
        // A null list and an empty list both count as failure; the error text is used only in the
        // log message.
        if (blocks == null || blocks.size() == 0) {
            String message = "failed to parse upgrade file,has exception >> " + error;
            LogManager.getInstance().log(worker.deviceInfo, LogReportType.Program_Exception, true, message, null);
            worker.updateUpgradeState(DeviceUpgradeStatus.UPGRADE_FAILURE, 2);
            worker.disconnect(DisconnectStatus.CANCEL);
            return;
        }

        LogManager.getInstance().log(worker.deviceInfo, LogReportType.Upgrade_Message, true,
                "success to parse upgrade file : " + version, null);
        worker.firmwareBlocks = blocks;
        worker.version = version;
        worker.blockCount = totalSize;
        // Parsing can finish before or after the worker reaches the image-size step. The step is
        // resumed here only if the worker is already waiting at it; otherwise only the fields are
        // stored.
        if (worker.currentStep == WRITE_IMAGE_SIZE_COMMAND) {
            worker.proceedToNextStep(worker.currentStep);
        }
    }

    final UpgradeWorker2 worker;
}
