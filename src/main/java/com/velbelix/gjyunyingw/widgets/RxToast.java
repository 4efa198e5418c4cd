/*
 * Shows a message as a short toast on the application context from Utils.getApp(), so a caller
 * needs no activity. Every named kind and showToast go through normal(message, duration) with
 * LENGTH_SHORT.
 */
package com.velbelix.gjyunyingw.widgets;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short messages to the user, shown as toasts; the kinds differ in name only.
 */
public class RxToast {

    public static void error(String message) {
        normal(message, Toast.LENGTH_SHORT);
    }

    public static void warning(String message) {
        normal(message, Toast.LENGTH_SHORT);
    }

    public static void success(String message) {
        normal(message, Toast.LENGTH_SHORT);
    }

    public static void info(String message) {
        normal(message, Toast.LENGTH_SHORT);
    }

    public static void normal(String message) {
        normal(message, Toast.LENGTH_SHORT);
    }

    /**
     * duration goes straight to Toast.makeText, which takes LENGTH_SHORT or LENGTH_LONG.
     */
    public static void normal(String message, int duration) {
        Toast.makeText(Utils.getApp(), message, duration).show();
    }

    public static void showToast(String message) {
        normal(message, Toast.LENGTH_SHORT);
    }
}
