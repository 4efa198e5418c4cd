// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble;

public interface OnSettingListener {
    void onFailure(int errorCode);

    void onSuccess(String macAddress);
}
