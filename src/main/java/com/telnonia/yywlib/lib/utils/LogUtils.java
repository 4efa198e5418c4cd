/*
 * Wraps android.util.Log at the debug, info and error levels.
 */
package com.telnonia.yywlib.lib.utils;

import android.util.Log;

/**
 * Logcat under the tag "yyw" unless one is given.
 */
public class LogUtils {

    private static final String TAG = "yyw";

    private LogUtils() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into "null", so Log never receives null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        // Logs the throwable's text together with its stack trace.
        Log.e(TAG, String.valueOf(t), t);
    }
}
