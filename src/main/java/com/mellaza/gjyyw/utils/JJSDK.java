package com.mellaza.gjyyw.utils;

import android.app.Activity;

import com.telnonia.yywlib.JJyyw;

/**
 * Opens the health SDK's insurance screens: the details of the given insurance id, without a login.
 */
public class JJSDK {
    private static final int ENVIRONMENT = 0;

    public static void startInsurance(Activity activity, String baoXianId) {
        JJyyw.create(activity).start(null, ENVIRONMENT, baoXianId);
    }
}
