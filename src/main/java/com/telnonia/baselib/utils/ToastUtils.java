package com.telnonia.baselib.utils;

/**
 * The SDK's toast under its shorter name.
 */
public class ToastUtils {

    public static void showCustomToast(String message) {
        ToastUtils2.showCustomToast(message);
    }
}
