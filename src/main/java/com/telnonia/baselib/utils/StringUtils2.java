/*
 * Two small null-tolerant string helpers: an emptiness check and a null-to-empty conversion.
 */
package com.telnonia.baselib.utils;

import android.text.TextUtils;

/**
 * 说明：字符串工具类
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence str) {
        // Whitespace counts as content, so " " is not empty.
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    // 如果为空，返回空字符串
    public static String nullToEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        return str;
    }

}
