package com.velbelix.gjyunyingw.utils;

import android.app.Application;

/**
 * Sets up the utility library (AndroidUtilCode) with the application.
 */
public class Utils {

    public static void init(Application app) {
        com.blankj.utilcode.util.Utils.init(app);
    }
}
