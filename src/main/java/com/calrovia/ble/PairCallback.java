// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.OperationCommand;

import java.util.List;

/**
 * Every method has an empty body, so a subclass overrides only the pairing events it needs and the
 * rest are dropped; pairErrorState and errorCode arrive as plain ints with no meanings defined
 * here.
 */
public abstract class PairCallback {
    public void onDeviceOperationCommandUpdate(String macAddress, OperationCommand cmd, Object info) {
    }

    public void onDiscoverUserInfo(String macAddress, List userList) {
    }

    public void onPairResults(LsDeviceInfo lsDeviceInfo, int pairErrorState) {
    }

    public void onWifiPasswordConfigResults(LsDeviceInfo lsDeviceInfo, boolean isSuccess, int errorCode) {
    }
}
