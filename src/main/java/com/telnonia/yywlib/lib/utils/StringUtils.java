/*
 * Turns null strings into empty ones through the base library's StringUtils2.
 */
package com.telnonia.yywlib.lib.utils;

import com.telnonia.baselib.utils.StringUtils2;

public class StringUtils {

    private StringUtils() {
    }

    public static String getStrNoNull(String str) {
        return StringUtils2.nullToEmpty(str);
    }
}
