/*
 * Each public method builds an Intent for one settings screen and passes it to open, which starts
 * it as a new task. If that start throws, for example because the phone lacks the named screen,
 * open starts this app's details settings page instead. component builds an explicit Intent from a
 * package and a class name, so each vendor method targets one fixed screen. No state is kept
 * between calls.
 */
package com.telnonia.sport.chart;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screens where the step service is allowed to start itself and to run in the
 * background; a vendor screen that the phone lacks falls back to the app's details page.
 */
public class PermissionSettingsHelper {

    /**
     * The fallback start has no catch of its own, so an exception from it reaches the caller.
     */
    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    private static Intent component(String pkg, String cls) {
        return new Intent().setComponent(new ComponentName(pkg, cls));
    }

    public static void openAutoStartSettings(Activity activity) {
        // This opens the same details page that open falls back to, so its fallback leads to the
        // same place.
        open(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void openBatterySettings(Activity activity) {
        open(activity, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    public static void openXiaomiAutoStartSettings(Activity activity) {
        open(activity, component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
    }

    public static void openXiaomiBatterySettings(Activity activity) {
        // The extra hands this app's package name to the vendor screen.
        open(activity, component("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
                .putExtra("package_name", activity.getPackageName()));
    }

    public static void openOppoAutoStartSettings(Activity activity) {
        open(activity, component("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
    }

    public static void openVivoAutoStartSettings(Activity activity) {
        open(activity, component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
    }

    public static void openVivoBatterySettings(Activity activity) {
        open(activity, component("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity"));
    }
}
