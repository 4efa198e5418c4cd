/*
 * Formats numeric strings with a DecimalFormat pattern and parses strings into doubles, turning
 * empty or unparseable input into 0. Before formatting, it may change the process-wide default
 * locale.
 */
package com.telnonia.sport.chart;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 数字
 */
public class NumberUtil {

    /**
     * 数字格式化
     * @param number           一个浮点数
     * @param noZeroDecimalStr 不清零的小数的数格式（例如：0.00）
     */
    public static String formatNumber(String number, String noZeroDecimalStr) {
        // DecimalFormat takes its symbols from the default locale, so the locale is adjusted
        // before the formatter is built.
        setDefaultLocale();
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        DecimalFormat decimalFormat = new DecimalFormat(noZeroDecimalStr);//格式化
        return decimalFormat.format(parseDoubleSafe(number));
    }

    public static double parseDouble(String str) {
        // A null or empty string becomes 0. Any other non-numeric text throws
        // NumberFormatException.
        return Double.parseDouble(TextUtils.isEmpty(str) ? "0" : str);
    }

    /**
     * Catches parse failures, so "abc" returns 0 after the stack trace is printed.
     */
    public static double parseDoubleSafe(String str) {
        if(TextUtils.isEmpty(str)){
            return 0d;
        }
        double num = 0;
        try {
            num = parseDouble(str);
        } catch (Exception e){
            e.printStackTrace();
        }
        return num;
    }


    public static void setDefaultLocale(){
        String language = Locale.getDefault().getLanguage();
        // For any language not in this list, Locale.CHINA becomes the default for the whole
        // process, and that affects all later default-locale formatting.
        if(!TextUtils.equals(language, "CN")  && !TextUtils.equals(language, "TW") && !TextUtils.equals(language, "UK") && !TextUtils.equals(language, "US") &&
                !TextUtils.equals(language, "zh")  && !TextUtils.equals(language, "en")) {
            Locale.setDefault(Locale.CHINA);
        }
    }

}
