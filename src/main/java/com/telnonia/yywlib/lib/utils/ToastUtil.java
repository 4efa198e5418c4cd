package com.telnonia.yywlib.lib.utils;

import com.telnonia.baselib.utils.ToastUtils2;

public class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String msg) {
        ToastUtils2.showShortToast(msg);
    }
}
