package com.telnonia.baselib.utils.validation;

import android.text.TextUtils;

/**
 * 身份证、姓名、地址校验
 */
public class Validator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /** An 18-digit resident ID whose last character is the check code of the other 17. */
    public static boolean isValidIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    /** A name of 2 to 20 Chinese characters (a middle dot allowed between them); the tag is not used. */
    public static boolean isValidName(String tag, String name) {
        return !TextUtils.isEmpty(name) && name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,18}[\\u4e00-\\u9fa5]");
    }

    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && text.matches("(?i)https?://\\S+");
    }
}
