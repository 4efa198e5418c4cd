/*
 * Reads the active connection and the joined Wi-Fi network through the platform's connectivity and
 * Wi-Fi services. Each method looks the service up anew and treats a missing service or network as
 * "not connected".
 */
package com.telnonia.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and no active network both leave info null, so the return below yields
        // false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        // Every connected type other than Wi-Fi, such as Ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** The name of the joined Wi-Fi network, without quotes; empty when there is none. */
    @SuppressWarnings("deprecation")
    public static String getWifiSsid(Context context) {
        // The service is taken from the application context, so the manager is not tied to an
        // activity passed in.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The platform reports "<unknown ssid>" when the name can't be read, so that case is
        // treated like no network.
        if (ssid == null || "<unknown ssid>".equals(ssid)) return "";
        // Removes every double quote, including any inside the name itself.
        return ssid.replace("\"", "");
    }
}
