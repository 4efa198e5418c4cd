package com.telnonia.baselib.utils;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.torvovik.ble.TorvovikBleManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.telnonia.api.ApiClient;
import com.telnonia.api.ApiConfig;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.jgchat.JjChatUtil;
import com.telnonia.lsweight.CalroviaInit;
import com.cynenix.mirhythm.RencareInstance;

import java.lang.reflect.Method;

/**
 * 说明：安卓工具类
 */

public class AppUtils2 {
    /**
     * Set once by init2. Every method that reads it throws NullPointerException if called before
     * init2.
     */
    private static Application application;
    public static int screenHeight;
    public static int screenWidth;

    public static void setScreenHeight(int screenHeight) {
        AppUtils2.screenHeight = screenHeight;
    }

    public static void setScreenWidth(int screenWidth) {
        AppUtils2.screenWidth = screenWidth;
    }

    public static int getAppVersionCode() {
        return AppUtils2.getVersionCode(application.getPackageName());
    }

    public static Application getApplication() {
        return application;
    }

    public static String getAppVersionName() {
        return AppUtils2.getVersionName(application.getPackageName());
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Starts the init only while x5Initialized is false. The flag changes only inside the
     * callback, so it stays false if the callback reports failure.
     */
    private static void initX5() {
        if (!x5Initialized) {
            // 回调结果记录到 x5Initialized
            com.tencent.smtt.sdk.QbSdk.PreInitCallback callback = new com.tencent.smtt.sdk.QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean initialized) {
                    AppUtils2.x5Initialized = initialized;
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            com.tencent.smtt.sdk.QbSdk.initX5Environment(AppUtils2.getApplication(), callback);
        }
    }

    public static  boolean x5Initialized = false;
    public static boolean isAppDebuggable() {
        return isPackageDebuggable(application.getPackageName());
    }

    /**
     * Only the first call does any setup. Later calls, even with another Application, do nothing.
     * The field is assigned first because the SDK inits below and initX5 read it back.
     */
    public static void init2(Application application){
        if(AppUtils2.application==null)
        {
            AppUtils2.application=application;
            CalroviaInit.initSdk(application);
            JjChatUtil.init(AppUtils2.application);
            ApiClient.channel = "YYW";

            RencareInstance.setInstance(AppUtils2.application);
            TorvovikBleManager.getInstance().init(AppUtils2.application);
            String server = System.getProperty(ApiConfig.SERVER_PROPERTY);
            AppConstants.textValueA = server != null ? server : "http://cnapp.wecardio.com:28090";
            AppConstants.textValueB = "YOUR_ECG_ACCOUNT";
            AppConstants.textValueC = "YOUR_ECG_PASSWORD";

            StringConfig.textA = server != null ? Uri.parse(server).getEncodedAuthority() : "203.0.113.10:9897";
            StringConfig.textB = "examplehealth";
            // Comes after setInstance because it goes through getInstance.
            RencareInstance.getInstance().setIPAddress(StringConfig.textA);

            Fresco.initialize(application);

            DisplayMetrics dm = application.getResources().getDisplayMetrics();
            int dw = dm.widthPixels;
            int dh = dm.heightPixels;

            // getScreenWidth ends up returning the shorter side whatever the orientation at
            // startup. Example: landscape 1920x1080 gives 1080.
            if(dw<=dh){
                AppUtils2.setScreenWidth(dw);
                AppUtils2.setScreenHeight(dm.heightPixels);

            }
            else{
                AppUtils2.setScreenWidth(dh);
                AppUtils2.setScreenHeight(dm.widthPixels);

            }
            // Stays "" if the reflective lookup fails, and that value is still stored in
            // SettingData.
            String arch = "";
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                // get is static, so passing the Class as the invoke receiver is accepted.
                Method method = clazz.getDeclaredMethod("get", String.class);
                // From API 21 the comma-separated list of all supported ABIs is read; older
                // releases expose only the primary ABI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    arch = (String) method.invoke(clazz, "ro.product.cpu.abilist");
                } else {
                    arch = (String) method.invoke(clazz, "ro.product.cpu.abi");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            SettingData.getInstance().setmArch(arch);
            // Last step; it needs application already set because it passes getApplication.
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
        boolean debuggable = false;
        // Null, empty or whitespace-only names return false without asking PackageManager.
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
     * Scans from the end and stops at the first non-whitespace character. So null, "" and "  " are
     * blank, and " a" is not.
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
        // Null for a blank or unknown package. getVersionCode uses -1 for the same cases.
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
        // From API 19 the LOCATION_MODE setting decides. Older releases count location as on when
        // any provider is allowed.
        if (Build.VERSION.SDK_INT >= 19) {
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
        // Tries two permission editor activities in turn, then the standard app-details page. Only
        // a failure of that last start reaches the caller.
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

                context.startActivity(createAppSettingsIntent());
            }
        }
    }

    /** 权限设置 */
    public static void openSecurityCenter(Context context) {
        // Falls back to the app-details page if this activity cannot be started.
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
            // Null or empty package opens nothing. Any start failure is only logged, so the caller
            // gets no signal.
            if (TextUtils.isEmpty(mPackage)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + mPackage);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            String packageNames = "";
            if (!TextUtils.isEmpty(packageNames)) {
                goToMarket.setPackage(packageNames);
            }
            // NEW_TASK lets a non-Activity context start the market page.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openHuaweiManager(Context context) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets a non-Activity context start it; any failure falls back to the
            // app-details page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(createAppSettingsIntent());
        }
    }

    /**
     * NEW_TASK is always added so an application context can start the result. API 8 and below use
     * the InstalledAppDetails activity with its package extra.
     */
    public static Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) { // SDK Version 2.3 +
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) { // SDK Version 2.2-
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        return intent;
    }
}
