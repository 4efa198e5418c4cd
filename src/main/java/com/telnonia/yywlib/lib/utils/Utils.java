/*
 * Static helpers with no shared state: lenient string-to-double parsing feeding a DecimalFormat
 * formatter, coloring one substring in a TextView, reading calendar fields or a formatted date as
 * an int, and a transaction that hides one fragment and stacks another. The formatter may change
 * the process-wide default locale before it formats.
 */
package com.telnonia.yywlib.lib.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnonia.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Null or empty text becomes 0 through string2Double, and text that Double.parseDouble
     * rejects, such as "abc", is logged and also yields 0.
     */
    public static double parseDouble(String doubleStr){
        try {
            return string2Double(doubleStr);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static double string2Double(String data){
        return Double.parseDouble(TextUtils.isEmpty(data)? "0" : data);
    }

    /**
     * Unless the default language matches one of the listed values, the process-wide default
     * locale becomes Locale.CHINA.
     */
    public static void setLocaleLanguage(){
        String language = Locale.getDefault().getLanguage();
        if(TextUtils.equals(language, "CN") || TextUtils.equals(language, "TW")
                || TextUtils.equals(language, "UK") || TextUtils.equals(language, "US")
                || TextUtils.equals(language, "zh") || TextUtils.equals(language, "en")){
        }else {
            //按照中文显示
            Locale.setDefault(Locale.CHINA);
        }
    }

    public static void setPartTextColor(@NonNull TextView textView, @NonNull String content, @NonNull String specialContent, @ColorInt int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Only the first match is colored, and specialContent must occur in content, since a -1
        // from indexOf goes straight to setSpan.
        int startIndex = content.indexOf(specialContent);
        int endIndex = startIndex + specialContent.length();
        builder.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }


    /**
     * At most two decimals with trailing zeros dropped: "3.10" gives "3.1", "2.000" gives "2",
     * "1.236" gives "1.24".
     */
    public static String formatDoubleNotShowZero(String doubleStr){
        return formatDoubleByPattern(doubleStr, "#.##");
    }

    public static String formatDoubleByPattern(String doubleStr, String pattern){
        // A DecimalFormat built from a pattern alone takes its symbols from the default locale, so
        // this call decides the decimal separator.
        setLocaleLanguage();
        DecimalFormat decimalFormat = new DecimalFormat(pattern);//格式化的类
        if (TextUtils.isEmpty(doubleStr)) {
            doubleStr = "0";
        }
        return decimalFormat.format(parseDouble(doubleStr));
    }

    /**
     * @return 当前年
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    /**
     * @return 当前月（从0开始）
     */
    public static int getCurrentMoth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }
    /**
     * @return 当前日
     */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The pattern must yield only digits for parseInt; "MM" gives the month as 1 to 12, unlike
     * getCurrentMoth.
     */
    public static int getDate(String formatStr, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        String format = sdf.format(date);
        return Integer.parseInt(format);
    }

    public static void hideAndAddFragment(FragmentManager manager, Fragment hideFragment,
                                          Fragment addFragment, int containerId, String nameToBackStack,
                                          boolean needAnim) {
        if(manager == null || hideFragment == null || addFragment == null){
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (needAnim) {
            transaction.setCustomAnimations(R.anim.slide_in_from_right,
                    R.anim.alpha, R.anim.alpha, R.anim.slide_out_from_right);
        }
        transaction.hide(hideFragment);
        transaction.add(containerId, addFragment);
        // Popping this back stack entry removes addFragment and shows hideFragment again.
        transaction.addToBackStack(nameToBackStack);
        // Commits even after the host has saved its state, so the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
