/*
 * Shows short toasts through the base library's ToastUtils.
 */
package com.telnonia.yywlib.lib.utils;

import com.telnonia.baselib.utils.ToastUtils;

public class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
