package com.telnonia.yywlib.lib.utils;

import com.telnonia.baselib.utils.AppUtils;

public class DoubleUtils {

    private DoubleUtils() {
    }

    /**
     * True for a second tap within 500 ms of the previous one.
     */
    public static boolean isFastDoubleClick() {
        return AppUtils.isFastClick();
    }
}
