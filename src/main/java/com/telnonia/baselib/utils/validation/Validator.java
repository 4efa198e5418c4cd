package com.telnonia.baselib.utils.validation;

import android.text.TextUtils;

/**
 * Checks of what users type: resident ID numbers and personal names.
 */
public class Validator {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private Validator() {
    }

    /**
     * An 18-character resident ID: 17 digits with a real yyyyMMdd birth date at 7-14, then the
     * check character of the ISO 7064 MOD 11-2 sum (0-9 or X).
     */
    public static boolean isValidIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setLenient(false);
        c.clear();
        try {
            c.set(year, month - 1, day);
            c.getTime();
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (year < 1900 || c.after(java.util.Calendar.getInstance())) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return Character.toUpperCase(id.charAt(17)) == ID_CHECKS[sum % 11];
    }

    /**
     * A name of Chinese characters (a middle dot may join the parts of a transcribed name) or of
     * letters and spaces; {@code regex}, when given, replaces that rule.
     */
    public static boolean isValidName(String regex, String name) {
        if (TextUtils.isEmpty(name)) return false;
        if (!TextUtils.isEmpty(regex)) return name.matches(regex);
        return name.matches("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*") || name.matches("[A-Za-z]+( [A-Za-z]+)*");
    }
}
