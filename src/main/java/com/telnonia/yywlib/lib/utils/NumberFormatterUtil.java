/*
 * Formats numeric strings and doubles for display with DecimalFormat. It covers grouped money
 * amounts, fixed two-decimal values, trimmed decimals, and amounts of 10000 or more shown in units
 * of 万. Most methods call Utils.setLocaleLanguage or this class's setLocaleLanguage before
 * building a formatter, so the formatter is created after any change to the default Locale. String
 * inputs go through BigDecimal, which throws on non-numeric text, except in formatDoubleByPattern,
 * which falls back to 0.
 */
package com.telnonia.yywlib.lib.utils;

import android.text.TextUtils;

import com.telnonia.baselib.utils.AppLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 数字格式转换类
 */
public class NumberFormatterUtil {

    /**
     * 格式化显示
     *
     * @param value
     * @return ###,###
     */
    public static String formatMoneyWithInteger(String value) {
        Utils.setLocaleLanguage();
        // Empty or null input becomes 0. The pattern "#,###" groups thousands and drops the
        // fraction using DecimalFormat's half-even rounding, so "1234.5" gives "1,234" and
        // "1235.5" gives "1,236".
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(new BigDecimal(value));
    }

    public static String formatMoney(double value) {
        Utils.setLocaleLanguage();
        // new BigDecimal(double) keeps the exact binary value. The pattern always prints two
        // decimals and at least one integer digit, so 0.5 gives "0.50" and 1234567.891 gives
        // "1,234,567.89".
        DecimalFormat formatter = new DecimalFormat(",###,##0.00");
        return formatter.format(new BigDecimal(value));
    }

    public static String formatMoney(String value){
        Utils.setLocaleLanguage();
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        DecimalFormat formatter = new DecimalFormat(",###,##0.00");
        return formatter.format(new BigDecimal(value));
    }

    public static String formatNumberWithSelfValue(String value){
        double price = Utils.parseDouble(value);
        String resultPrices = "";
        if (isIntegerForDouble(price)) {
            // Integer-valued input uses "###". When the parsed value is 0, the literal "0" is
            // formatted instead of the input text.
            resultPrices = formatDouble(price == 0 ? "0" : value, "###");
        } else {
            // Keeps one decimal with half-even rounding, so "2.56" gives "2.6".
            resultPrices = formatDouble(value, "##0.0");
        }
        return resultPrices;
    }

    public static String formatMoneyWithSelfValue(String value){
        double price = Utils.parseDouble(value);
        String resultPrices = "";
        if (isIntegerForDouble(price)) {
            // Example: "1200" gives "1,200" and "1200.5" gives "1,200.50".
            resultPrices = formatMoneyWithInteger(price == 0 ? "0" : value);
        } else {
            resultPrices = formatMoney(value);
        }
        return resultPrices;
    }

    private static boolean isIntegerForDouble(double obj) {
        double eps = 1e-10;  // 精度范围
        // True when the fractional part is under 1e-10. So 3.0 and -2.0 pass, while 2.5 and -2.5
        // do not, since the floor of -2.5 is -3, leaving 0.5.
        return obj - Math.floor(obj) < eps;
    }

    /**
     * 设置金额格式化
     *
     * @param value
     * @return
     */
    public static String formatDouble(double value) {
        Utils.setLocaleLanguage();
        // "####.00" needs no integer digit, so 0.5 prints as ".50" while 12.3 prints as "12.30".
        DecimalFormat df = new DecimalFormat("####.00");
        return df.format(new BigDecimal(value));
    }

    public static String formatDouble(String value) {
        Utils.setLocaleLanguage();
        DecimalFormat formatter = new DecimalFormat("####.00");
        return formatter.format(new BigDecimal(value));
    }

    public static String formatDouble(String value, String format) {
        Utils.setLocaleLanguage();
        DecimalFormat formatter = new DecimalFormat(format);
        // BigDecimal throws NumberFormatException for an empty or non-numeric value, and the
        // caller supplies the pattern.
        return formatter.format(new BigDecimal(value));
    }

    public static String formatAmountWithNoComma (double value){
        double price = value;
        String resultPrices = "";
        // Below 10000, the value is passed on as text. Otherwise it is divided by 10000 and "万" is
        // appended, so 25000 becomes 2.5 before formatting.
        if (price < 10000) {
            resultPrices = Utils.formatDoubleNotShowZero(price + "");
        } else {
            double reulttemp = price / 10000;
            resultPrices = Utils.formatDoubleNotShowZero(reulttemp + "")
                    + "万";
        }
        return resultPrices;
    }

    public static String formatAmountWithComma(String amount) {
        String resultPrices = "";
        double doubleValue = Utils.parseDouble(amount);
        // Example: "123456" becomes 12.3456, which "#,###" formats as "12", giving "12万".
        // "1234.56" stays under 10000 and gives "1,235".
        if (doubleValue < 10000) {
            resultPrices = NumberFormatterUtil.formatMoneyWithInteger(doubleValue + "");
        } else {
            double reulttemp = doubleValue / 10000;
            resultPrices = NumberFormatterUtil.formatMoneyWithInteger(reulttemp + "")
                    + "万";
        }
        return resultPrices;
    }

    /**
     * 设置金额格式化
     *
     * @param value
     * @return 按 pattern 格式化后的字符串
     */
    public static String formatDoubleByPattern(String value, String pattern) {
        setLocaleLanguage();
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        DecimalFormat df = new DecimalFormat(pattern);
        // parseDouble turns non-numeric text into 0 instead of throwing, so "abc" formats the same
        // as 0.
        return df.format(parseDouble(value));
    }

    /**
     * 设置金额格式化
     *
     * @param value
     * @return ###.## 不显示没有小数位的零
     */
    public static String formatDoubleNotShowZero(String value) {
        // "#.##" keeps at most two decimals and drops trailing zeros, so "2.50" gives "2.5" and
        // "3.00" gives "3".
        return formatDoubleByPattern(value, "#.##");
    }

    /**
     * 将字符串转成 double，解析失败时返回 0
     *
     * @param str
     * @return
     */
    public static double parseDouble(String str) {
        double result = 0;
        try {
            result = string2Double(str);
            return result;
        } catch (Exception e) {
            // Any failure, including a NumberFormatException, is printed, and 0 is returned.
            e.printStackTrace();
            return result;
        }
    }

    public static double string2Double(String str) {
        // null and empty input parse as 0, while other non-numeric text throws
        // NumberFormatException.
        return Double.parseDouble(TextUtils.isEmpty(str)?"0":str);
    }

    /**
     * 当前语言不在 CN、TW、UK、US、zh、en 之列时，把默认 Locale 设为中国
     */
    public static void setLocaleLanguage() {
        String locale = Locale.getDefault().getLanguage();
        AppLogger.warn("setLocaleLanguage---"+locale);
        // Logs on every call. For any language code outside the list, such as "fr", Locale.CHINA
        // becomes the process-wide default. Later formatters and every other Locale.getDefault()
        // caller then see that default.
        if (!TextUtils.equals(locale, "CN") && !TextUtils.equals(locale, "TW") && !TextUtils.equals(locale, "UK")
                && !TextUtils.equals(locale, "US") && !TextUtils.equals(locale, "zh") && !TextUtils.equals(locale, "en")) {
            Locale.setDefault(Locale.CHINA);
        }
    }
}
