/*
 * Reads the device maker name from the platform build information.
 */
package com.telnonia.baselib.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
