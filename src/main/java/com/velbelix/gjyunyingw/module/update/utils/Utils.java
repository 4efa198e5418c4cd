package com.velbelix.gjyunyingw.module.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helpers of the update check.
 */
public class Utils {

    /** The installed app's version code, 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
