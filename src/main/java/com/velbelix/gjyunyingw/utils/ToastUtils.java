/*
 * Passes each message straight on to RxToast.normal.
 */
package com.velbelix.gjyunyingw.utils;

import com.velbelix.gjyunyingw.widgets.RxToast;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void showShort(String message) {
        RxToast.normal(message);
    }
}
