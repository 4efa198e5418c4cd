package com.telnonia.jgchat.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnonia.baselib.utils.AppUtils;

/**
 * A local record of an IM user who logged in on this device, keyed by user name and app key.
 */
public class UserEntry {
    private static final String FILE = "jchat_users";
    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    private static String key(String username, String appKey) {
        return username + "@" + appKey;
    }

    private static SharedPreferences preferences() {
        return AppUtils.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static UserEntry getUser(String username, String appKey) {
        return preferences().getBoolean(key(username, appKey), false) ? new UserEntry(username, appKey) : null;
    }

    public void save() {
        preferences().edit().putBoolean(key(username, appKey), true).apply();
    }
}
