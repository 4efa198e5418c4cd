/*
 * Wraps two SharedPreferences stores behind a singleton: a private file named "persist" and the
 * app's default preferences. init must run before getInstance, which otherwise throws
 * IllegalStateException. Both stores sit in static fields, so each init call replaces them along
 * with the instance. Writes go through putValue, which picks an Editor method by the value's
 * runtime type and applies asynchronously. Getters read fixed keys with null or numeric defaults,
 * and getProtocolVersion and getRetryCount return constants without touching storage.
 */
package com.cynenix.mirhythm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 存储共享配置
 *
 */
public class AppPreferences2 {

    private final Context context;
    private static AppPreferences2 instance;
    /**
     * Static, so the stores are shared by whatever instance exists; each constructor call
     * reassigns both.
     */
    private static SharedPreferences persistPrefs;
    private static SharedPreferences defaultPrefs;

    private AppPreferences2(Context context) {
        this.context = context;
        persistPrefs = context.getSharedPreferences("persist", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        instance = new AppPreferences2(context);
    }

    public static AppPreferences2 getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Uninitialized.");
        }
        return instance;
    }

    /**
     * Removes every key in the default store; apply writes to disk asynchronously, while later
     * reads in this process already see the empty store.
     */
    public void clearDefaultPrefs() {
        defaultPrefs.edit()
                .clear()
                .apply();
    }

    public void clearPersistPrefs() {
        persistPrefs.edit()
                .clear()
                .apply();
    }

    /**
     * Only Long, Float, Integer, Boolean and String are stored; null or any other type matches no
     * branch, so an empty edit is applied and the key keeps its old value. The types are disjoint,
     * so at most one branch runs. Reads must use the matching getter: storing 30 as an Integer
     * under "speed_persist_preferences" makes getSpeedPreference's getFloat throw
     * ClassCastException.
     */
    private void putValue(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = null;
        try {
            editor = prefs.edit();
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            }
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            }
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
            if (value instanceof String) {
                editor.putString(key, (String) value);

            }
        } catch (Exception ignored) {
        } finally {
            // edit() is the only call before the puts that can fail, so whatever was put before an
            // exception is still applied here.
            if (editor != null) {
                editor.apply();
            }
        }

    }

    public void putDefaultValue(String key, Object value) {
        putValue(defaultPrefs, key, value);
    }

    public String getPersistDevice() {
        return persistPrefs.getString("persist_device", null);

    }

    public String getLoginCodeName() {
        return persistPrefs.getString("persist_login_code_name", null);
    }

    public String getLoginState() {
        return persistPrefs.getString("persist_login_state", null);
    }

    /**
     * A missing speed reads as 25.0 and a missing gain as 10.0.
     */
    public float getSpeedPreference() {
        String key = "speed_persist_preferences";
        return defaultPrefs.getFloat(key, 25.0F);
    }

    public float getGainPreference() {
        String key = "gain_persist_preferences";
        return defaultPrefs.getFloat(key, 10.0F);
    }

    public String getString(String key, String defValue) {
        return defaultPrefs.getString(key, defValue);
    }

    /**
     * An absent flag counts as set: it reads as true.
     */
    public boolean getFlag(String flagName) {
        return defaultPrefs.getBoolean(flagName, true);
    }

    public void putPersistValue(String key, Object value) {
        putValue(persistPrefs, key, value);
    }

    //Web服务地址
    public String getWebAddress() {
        return persistPrefs.getString("persist_web_address", null);
    }

    public String getPersistString(String key) {
        return persistPrefs.getString(key, null);
    }


    public String getProtocolVersion() {
        return "2";
    }

    public int getRetryCount() {
        return 3;
    }

    public String getToken() {
        return persistPrefs.getString("_token", null);
    }

    public String getNetworkAddress() {
        return persistPrefs.getString("network_address", null);
    }

    public int getTimeLimit() {
        // Falls back to 5 when "time_limit" was never stored.
        return persistPrefs.getInt("time_limit", 5);
    }

}
