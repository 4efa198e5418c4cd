package com.telnonia.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.telnonia.api.ApiConfig;
import com.telnonia.baselib.data.SettingData;
import com.cynenix.mirhythm.activity.RenCareActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class AppUtils3 {

    /**
     * 收起软件盘
     */
    public static void hideKeyboard(Activity activity) {
        // Does nothing when no view has focus, because there is no window token to pass.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    //最多保留两位小数
    public static String formatDecimal(String str) {
        // Keeps at most two decimals and drops trailing zeros: "3.10" gives "3.1" and "2" gives
        // "2". Invalid text gives "0".
        return formatDecimalPattern(str, "#.##");
    }

    public static String formatInteger(String str) {
        // Rounds to a whole number using DecimalFormat's half-even rule: "2.5" gives "2" and "3.5"
        // gives "4".
        return formatDecimalPattern(str, "###");
    }

    //实现数字转换
    public static double parseDoubleSafe(String str) {
        // Null or empty text gives 0 through parseDouble. Malformed text is caught and also gives
        // 0, so 0 cannot tell bad input from a real zero. The other Safe methods below behave the
        // same way.
        try {
            return parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    public static float parseFloatSafe(String str) {
        try {
            return parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int parseIntSafe(String str) {
        try {
            return parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long parseLongSafe(String str) {
        try {
            return parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Accepts ASCII digits only, with no sign or decimal point. A true result can still overflow
     * parseInt or parseLong, which the Safe variants turn into 0.
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static double parseDouble(String str) {
        return Double.parseDouble(TextUtils.isEmpty(str) ? "0" : str);
    }

    public static float parseFloat(String str) {
        return Float.parseFloat(TextUtils.isEmpty(str) ? "0" : str);
    }

    public static int parseInt(String str) {
        return Integer.parseInt(TextUtils.isEmpty(str) ? "0" : str);
    }

    public static long parseLong(String str) {
        return Long.parseLong(TextUtils.isEmpty(str) ? "0" : str);
    }

    public static String getDataDir() {
        return getAppDir() + File.separator + ".data";
    }

    /**
     * 获取程序主目录
     */
    public static String getAppDir() {
        return getExternalStorageRoot() + File.separator + "jingjue";
    }

    /**
     * 外部存储文件根目录
     */
    public static String getExternalStorageRoot() {
        // Returns null when external storage is not mounted. String concatenation in getAppDir
        // then produces a path that starts with "null".
        if (android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            return sdCardDir.toString();
        }
        return null;
    }

    /**
     * One timestamp shared by every caller of the fast-click checks, across all screens.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClickWithin(500);
    }

    /**
     * 防快速点击。
     * @param milliSeconds 间隔时间，单位ms
     */
    public static boolean isFastClickWithin(int milliSeconds) {
        // The timestamp is updated on every call, including rejected ones, so continuous tapping
        // stays blocked. Example with a 500 ms window: calls at 0, 400 and 800 ms return false,
        // true, true.
        boolean fastClick = false;
        if (System.currentTimeMillis() - lastClickTime < milliSeconds) {
            fastClick = true;
            AppLogger.withTag("TAG").warn("fast click");
        }
        lastClickTime = System.currentTimeMillis();
        return fastClick;
    }

    /**
     * 非中英文语言时默认使用中文
     */
    public static void ensureChineseLocale() {
        // Any language not in this list resets the process-wide default locale to Locale.CHINA.
        // The change affects all later locale-dependent formatting.
        String language = Locale.getDefault().getLanguage();
        AppLogger.warn("setLocaleLanguage---" + language);
        if (!TextUtils.equals(language, "CN") && !TextUtils.equals(language, "TW") && !TextUtils.equals(language, "UK")
                && !TextUtils.equals(language, "US") && !TextUtils.equals(language, "zh") && !TextUtils.equals(language, "en")) {
            Locale.setDefault(Locale.CHINA);
        }
    }

    // 保留2位小数
    public static String formatMoney(String msg) {
        // Runs before the DecimalFormat is built so that the decimal separator comes from the
        // adjusted default locale.
        ensureChineseLocale();
        if (TextUtils.isEmpty(msg)) {
            msg = "0";
        }
        // Always shows two decimals: "3" gives "3.00", and empty or invalid text gives "0.00".
        final DecimalFormat format = new DecimalFormat("0.00");
        return format.format(parseDoubleSafe(msg));
    }

    public static String formatDecimalPattern(String msg, String pattern) {
        ensureChineseLocale();
        if (TextUtils.isEmpty(msg)) {
            msg = "0";
        }
        final DecimalFormat format = new DecimalFormat(pattern);
        return format.format(parseDoubleSafe(msg));
    }

    /**
     * 获取data文件夹绝对路径
     */
    public static String getDataDirPath() {
        return getDataDir() + File.separator;
    }

    public static void startRenCareActivity(Context context) {
        Intent intent = new Intent(context, RenCareActivity.class);
        // Requires a current account with login info to be present, because the token is read
        // through that chain.
        intent.putExtra("_token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
        intent.putExtra("network_address", ApiConfig.getBaseUrl());
        context.startActivity(intent);
    }
}
