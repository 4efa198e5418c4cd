package com.telnonia.baselib.utils.validate;

import android.text.TextUtils;

/**
 * 地址校验
 */
public class Validator {

    /** An http or https address. */
    public static boolean isWebUrl(String text) {
        return !TextUtils.isEmpty(text) && text.matches("(?i)https?://\\S+");
    }
}
