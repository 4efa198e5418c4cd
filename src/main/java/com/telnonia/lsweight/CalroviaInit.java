/*
 * Initializes the BLE manager singleton with the application and an app key, logs whether that
 * worked, and registers the application with the network library's holder.
 */
package com.telnonia.lsweight;

import android.app.Application;

import com.telnonia.baselib.utils.AppLogger;
import com.calrovia.ble.LsBleManager;
import com.calrovia.weidong.lzsimplenetlibs.common.ApplicationHolder;

public class CalroviaInit {

    public static void initSdk(Application application){

        boolean initResult=  LsBleManager.getInstance().initialize(application, "YOUR_CALROVIA_APP_KEY");
        AppLogger.warn("乐心初始化:" + initResult);
        ApplicationHolder.setmApplication(application);
    }
}
