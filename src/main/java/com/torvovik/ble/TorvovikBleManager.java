package com.torvovik.ble;

import android.app.Application;

import com.torvovik.blecore.BleManager;

/**
 * Entry of the ECG SDK for the host: hands the application to the BLE core.
 */
public class TorvovikBleManager {
    private static final TorvovikBleManager INSTANCE = new TorvovikBleManager();

    public static TorvovikBleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        BleManager.getInstance().init(application);
    }
}
