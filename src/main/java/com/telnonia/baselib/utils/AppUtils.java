/*
 * Gathers process-wide Android helpers around one stored Application, which init records on its
 * first call and which the package, version, debug-flag and settings-intent helpers read
 * afterwards. Besides storing it, init starts the third-party SDKs, fills the ECG connection
 * settings in AppConstants and StringConfig, records the screen size in portrait order and the CPU
 * ABI list, and finally starts the QbSdk web environment. The other static methods stand alone:
 * lenient number parsing, locale-pinned decimal formatting, permission and market intents that
 * fall back to the app's system settings page, external storage paths, and a shared last-click
 * time for debouncing taps.
 */
package com.telnonia.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import com.torvovik.ble.TorvovikBleManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.telnonia.api.ApiClient;
import com.telnonia.api.ApiConfig;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.jgchat.JjChatUtil;
import com.telnonia.lsweight.CalroviaInit;
import com.cynenix.mirhythm.RencareInstance;
import com.cynenix.mirhythm.activity.RenCareActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 说明：安卓工具类
 */

public class AppUtils {
    /**
     * Set once by init. Every method that reads it throws NullPointerException if called before
     * init.
     */
    private static Application application;
    /**
     * Set by init in portrait order: screenWidth is the smaller display side and screenHeight the
     * larger. Both stay 0 until init runs.
     */
    public static int screenHeight;
    public static int screenWidth;

    public static void setScreenHeight(int screenHeight) {
        AppUtils.screenHeight = screenHeight;
    }

    public static void setScreenWidth(int screenWidth) {
        AppUtils.screenWidth = screenWidth;
    }

    /**
     * Returns -1 when the version lookup fails, exactly as getVersionCode does.
     */
    public static int getAppVersionCode() {
        return AppUtils.getVersionCode(application.getPackageName());
    }

    public static Application getApplication() {
        return application;
    }

    public static String getAppVersionName() {
        return AppUtils.getVersionName(application.getPackageName());
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Starts the environment only while x5Initialized is false. The result arrives later through
     * the callback, so x5Initialized can still be false right after this returns.
     */
    private static void initX5() {
        if (!x5Initialized) {
            // 回调结果记录到 x5Initialized
            com.tencent.smtt.sdk.QbSdk.PreInitCallback callback = new com.tencent.smtt.sdk.QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean initialized) {
                    // Records whether the view layer finished initializing; onCoreInitFinished
                    // below does nothing.
                    AppUtils.x5Initialized = initialized;
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            com.tencent.smtt.sdk.QbSdk.initX5Environment(AppUtils.getApplication(), callback);
        }
    }

    /**
     * Written only from the QbSdk callback; it stays false until that callback reports success.
     */
    public static  boolean x5Initialized = false;
    public static boolean isAppDebuggable() {
        return isPackageDebuggable(application.getPackageName());
    }

    /**
     * Runs only while no Application is stored, so later calls do nothing, even when they pass a
     * different Application. The Application is stored before anything else because the SDK setup
     * below reads AppUtils.application.
     */
    public static void init(Application application){
        if(AppUtils.application==null)
        {
            AppUtils.application=application;
            CalroviaInit.initSdk(application);
            JjChatUtil.init(AppUtils.application);
            ApiClient.channel = "YYW";

            RencareInstance.setInstance(AppUtils.application);
            TorvovikBleManager.getInstance().init(AppUtils.application);
            String server = System.getProperty(ApiConfig.SERVER_PROPERTY);
            AppConstants.cardEcgHost = server != null ? server : "http://cnapp.wecardio.com:28090";
            AppConstants.cardEcgAppId = "YOUR_ECG_ACCOUNT";
            AppConstants.cardEcgSecret = "YOUR_ECG_PASSWORD";

            StringConfig.pasterEcgAddress = server != null ? Uri.parse(server).getEncodedAuthority() : "203.0.113.10:9897";
            StringConfig.pasterEcgUserId = "examplehealth";
            // Passes the address chosen just above, so this call has to stay after the
            // pasterEcgAddress assignment.
            RencareInstance.getInstance().setIPAddress(StringConfig.pasterEcgAddress);

            Fresco.initialize(application);

            DisplayMetrics dm = application.getResources().getDisplayMetrics();
            int dw = dm.widthPixels;
            int dh = dm.heightPixels;

            // Stores the size in portrait order: landscape metrics of 1920×1080 are stored as
            // width 1080 and height 1920, the same as a 1080×1920 portrait reading.
            if(dw<=dh){
                AppUtils.setScreenWidth(dw);
                AppUtils.setScreenHeight(dm.heightPixels);

            }
            else{
                AppUtils.setScreenWidth(dh);
                AppUtils.setScreenHeight(dm.widthPixels);

            }
            // Stays empty if the reflective call on the hidden SystemProperties class fails. From
            // API 21 it reads the comma-separated ABI list; older versions read the single primary
            // ABI.
            String arch = "";
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                Method method = clazz.getDeclaredMethod("get", String.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    arch = (String) method.invoke(clazz, "ro.product.cpu.abilist");
                } else {
                    arch = (String) method.invoke(clazz, "ro.product.cpu.abi");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            SettingData.getInstance().setmArch(arch);
            initX5();
        }

    }


    public static String getPackageName() {
        return application.getPackageName();
    }

    /**
     * 判断ｐａｃｋａｇｅＮａｍｅ是否处于ｄｅｂｕｇ状态
     */
    public static boolean isPackageDebuggable(String pkgName) {
        // Blank names and packages that are not installed return false; otherwise the result tests
        // the FLAG_DEBUGGABLE bit in the installed application's flags.
        boolean debuggable = false;
        if (isBlank(pkgName)) {
            return false;
        }
        try {
            PackageManager pm = application.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
            debuggable = appInfo != null && (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return debuggable;
    }

    /**
     * Scans from the end and stops at the first non-whitespace character, so null, "" and "  " are
     * blank while " a" is not.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int i = str.length();
        while (i > 0) {
            if (!Character.isWhitespace(str.charAt(i - 1))) {
                return false;
            }
            i--;
        }
        return true;
    }

    /**
     * 获取version name
     */
    public static String getVersionName(String pkgName) {
        // Blank names and unknown packages give null instead of throwing.
        if (isBlank(pkgName)) {
            return null;
        }
        try {
            PackageManager pm = application.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            return pi != null ? pi.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 判断定位服务是否开启 */
    public static boolean isLocationEnabled(Context context) {
        // From KITKAT the single LOCATION_MODE setting decides, and a missing setting counts as
        // disabled. Earlier versions count location as on when any provider is listed as allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 打开授权管理界面
     */
    public static void openPermissionSettings(Context context) {
        // Tries two vendor permission-editor activities in turn, then falls back to the app's
        // system details page. An exception from that last start is not caught and reaches the
        // caller.
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {

            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getPackageName());
                context.startActivity(intent);
            } catch (Exception e2) {

                // createAppSettingsIntent adds FLAG_ACTIVITY_NEW_TASK, so this fallback may also
                // be started from a non-Activity context.
                context.startActivity(createAppSettingsIntent());
            }
        }
    }

    /** 权限设置 */
    public static void openSecurityCenter(Context context) {
        // Opens a vendor security-center screen for this package; any failure is logged and
        // replaced by the app settings page.
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(createAppSettingsIntent());
        }
    }

    /**
     * 获取version code
     */
    public static int getVersionCode(String pkgName) {
        // Returns -1 for blank names or packages that are not installed; versionCode is the legacy
        // int field.
        if (isBlank(pkgName)) {
            return -1;
        }
        try {
            PackageManager pm = application.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            return pi != null ? pi.versionCode : -1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }


    public static void openMarket(Context context, String mPackage) {
        try {
            // An empty package name returns without starting anything. Any failure to start, such
            // as no app handling market: links, is only logged.
            if (TextUtils.isEmpty(mPackage)) {
                return;
            }
            // Builds a market details URI from the given package id.
            Uri uri = Uri.parse("market://details?id=" + mPackage);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            String packageNames = "";
            if (!TextUtils.isEmpty(packageNames)) {
                goToMarket.setPackage(packageNames);
            }
            // NEW_TASK lets callers pass an Application or another non-Activity context.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openHuaweiManager(Context context) {
        // Launches a fixed vendor system-manager component; on any failure it falls back to the
        // app settings page.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(createAppSettingsIntent());
        }
    }

    public static Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every API level takes one branch. From GINGERBREAD the details screen is addressed by a
        // package: data URI; earlier versions use the legacy InstalledAppDetails activity with the
        // package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { // SDK Version 2.3 +
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { // SDK Version 2.2-
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        return intent;
    }

    /**
     * 收起软件盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Does nothing without an input method service, or when no view in the activity has focus,
        // because the window token comes from the focused view.
        if (inputMethodManager == null) {
            return;
        }
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    //最多保留两位小数
    public static String formatDecimal(String str) {
        // Pattern "#.##" keeps at most two decimals and drops trailing zeros: "3.456" gives "3.46"
        // and "2.50" gives "2.5".
        return formatDecimalPattern(str, "#.##");
    }

    public static String formatInteger(String str) {
        // Pattern "###" rounds to a whole number with DecimalFormat's default HALF_EVEN mode:
        // "3.7" gives "4" and "2.5" gives "2".
        return formatDecimalPattern(str, "###");
    }

    //实现数字转换
    public static double parseDoubleSafe(String str) {
        // Empty or null input parses as 0. Malformed text such as "abc" is logged and also yields
        // 0, so a result of 0 cannot tell bad input from a real zero.
        try {
            return parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    public static float parseFloatSafe(String str) {
        // Same rules as parseDoubleSafe: empty and malformed input both give 0.
        try {
            return parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int parseIntSafe(String str) {
        // Same rules as parseDoubleSafe; a value outside the int range also fails to parse and
        // gives 0.
        try {
            return parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long parseLongSafe(String str) {
        // Same rules as parseDoubleSafe; a value outside the long range also gives 0.
        try {
            return parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Only ASCII digits match, so "-1", "1.5" and " 1" are false. Empty input is rejected
        // before the regex, which would otherwise accept it because of the * quantifier.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static double parseDouble(String str) {
        // Empty or null becomes "0". Any other non-numeric text throws NumberFormatException,
        // which the Safe variants catch.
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
        // Resolves to the external root, then jingjue, then .data; the root part is null when
        // external storage is not mounted.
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
        // Returns null unless the external storage state is MEDIA_MOUNTED.
        if (android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            return sdCardDir.toString();
        }
        return null;
    }

    /**
     * Shared by every caller of isFastClick and isFastClickWithin, so a tap on one control affects
     * the check for another.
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
        boolean fastClick = false;
        // The time is updated even for a rejected tap, so steady tapping keeps being rejected.
        // With 500 ms, taps at 0, 300 and 700 ms give false, true, true, because each gap is under
        // 500. The first call compares against 0 and so returns false.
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
        // Keeps the default only when the language equals one of the six listed codes. Any other
        // language switches the process-wide default to Locale.CHINA, which affects all
        // locale-dependent formatting done afterwards.
        String language = Locale.getDefault().getLanguage();
        AppLogger.warn("setLocaleLanguage---" + language);
        if (!TextUtils.equals(language, "CN") && !TextUtils.equals(language, "TW") && !TextUtils.equals(language, "UK")
                && !TextUtils.equals(language, "US") && !TextUtils.equals(language, "zh") && !TextUtils.equals(language, "en")) {
            Locale.setDefault(Locale.CHINA);
        }
    }

    // 保留2位小数
    public static String formatMoney(String msg) {
        // Sets the locale first, because the DecimalFormat below takes its symbols from it. "0.00"
        // always prints two decimals: "3.5" gives "3.50", and empty or unparseable input gives
        // "0.00".
        ensureChineseLocale();
        if (TextUtils.isEmpty(msg)) {
            msg = "0";
        }
        final DecimalFormat format = new DecimalFormat("0.00");
        return format.format(parseDoubleSafe(msg));
    }

    /**
     * Same steps as formatMoney, with a pattern chosen by the caller. The text is parsed to a
     * double first, so very long digit strings lose precision.
     */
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
        // Adds a trailing separator to getDataDir so callers can append a file name directly.
        return getDataDir() + File.separator;
    }

    public static void startRenCareActivity(Context context) {
        Intent intent = new Intent(context, RenCareActivity.class);
        // Needs a current account with login info in SettingData; the token and the API base URL
        // go to the activity as extras.
        intent.putExtra("_token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
        intent.putExtra("network_address", ApiConfig.getBaseUrl());
        context.startActivity(intent);
    }
}
