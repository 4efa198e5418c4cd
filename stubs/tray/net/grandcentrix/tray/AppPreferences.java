// Stand-in for Tray's AppPreferences (net.grandcentrix.tray, not served): the app-wide key-value store the code calls, over SharedPreferences.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // Tray keeps its values behind a ContentProvider shared by all of an app's processes; this
        // stub uses one SharedPreferences file, which is not kept in step across processes.
        prefs = context.getApplicationContext().getSharedPreferences("tray_app_preferences", Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) { return prefs.edit().putString(key, value).commit(); }
    public boolean put(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }
    public boolean put(String key, int value) { return prefs.edit().putInt(key, value).commit(); }
    public boolean put(String key, long value) { return prefs.edit().putLong(key, value).commit(); }
    public boolean put(String key, float value) { return prefs.edit().putFloat(key, value).commit(); }

    public String getString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }
    public boolean getBoolean(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }
    public int getInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
    public long getLong(String key, long defaultValue) { return prefs.getLong(key, defaultValue); }
    public float getFloat(String key, float defaultValue) { return prefs.getFloat(key, defaultValue); }
    public boolean remove(String key) { return prefs.edit().remove(key).commit(); }
    public boolean contains(String key) { return prefs.contains(key); }
}
