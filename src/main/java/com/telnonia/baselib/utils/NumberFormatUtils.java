package com.telnonia.baselib.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class NumberFormatUtils {

    /** Formats the number with a DecimalFormat pattern; text that is no number comes back as it is. */
    public static String format(String number, String pattern) {
        try {
            return new DecimalFormat(pattern).format(new BigDecimal(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** At most two decimals, trailing zeros dropped. */
    public static String formatDecimal(String number) {
        return format(number, "0.##");
    }
}
