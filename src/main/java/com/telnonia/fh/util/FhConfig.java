/*
 * Stores fetal heart settings in the private "fhConfig" SharedPreferences file through one shared
 * instance. Monitoring duration and BLE mode have typed accessors that default to 0, and the
 * generic helpers read and write any key. Every write goes through commit, so it is written
 * synchronously before the method returns.
 */
package com.telnonia.fh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppUtils;

import java.io.Serializable;

//胎心配置存储
public class FhConfig implements Serializable {
    private final String MONITORING_DURATION = "monitoring_the_length";
    private final String BLE_MODE = "bluetoothMode";
    private static FhConfig instance = null;

    private SharedPreferences prefs = null;
    /**
     * One editor is created in the constructor and reused by every setter, and each setter commits
     * its own change right away.
     */
    private SharedPreferences.Editor editor = null;

    public FhConfig() {
        prefs = AppUtils.getApplication().getSharedPreferences("fhConfig", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static FhConfig getInstance() {
        if (instance == null) {
            synchronized (SettingData.class) {
                if (instance == null) {
                    instance = new FhConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 设置胎心监测时长
     * @param time
     */
    public void setFhMonitoringDuration(int time) {
        setInt(MONITORING_DURATION, time);
    }

    public int getFhMonitoringDuration() {
        return getInt(MONITORING_DURATION, 0);
    }

    /**
     * 设置蓝牙模式
     * @param mode
     */
    public void setBleMode(int mode) {
        setInt(BLE_MODE, mode);
    }

    public int getBleMode() {
        return getInt(BLE_MODE, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void removeData(String key) {
        editor.remove(key).commit();
    }

    public void setBoolen(String key, boolean values) {
        editor.putBoolean(key, values).commit();
    }

    public boolean getBoolen(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * A missing key reads as 0, just as getBoolen reads false; use getInt(key, defValue) for
     * another default.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
