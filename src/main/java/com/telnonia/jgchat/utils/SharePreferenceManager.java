/*
 * Writes the IM login and registration values as strings into one private preferences file. Each
 * write uses a fresh editor committed with apply, so the call returns at once and the data reaches
 * disk later.
 */
package com.telnonia.jgchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnonia.baselib.utils.AppUtils;

/**
 * The IM account cache in "JChat_configs", the same file SettingData.jgLogout writes.
 */
public class SharePreferenceManager {
    private static final String FILE = "JChat_configs";

    private static SharedPreferences preferences() {
        return AppUtils.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, as SharedPreferences.Editor.putString does for null.
     */
    public static void setCachedPsw(String psw) {
        preferences().edit().putString("jchat_cached_psw", psw).apply();
    }

    public static void setCachedAvatarPath(String path) {
        preferences().edit().putString("jchat_cached_avatar_path", path).apply();
    }

    public static void setRegisterName(String name) {
        preferences().edit().putString("jchat_register_name", name).apply();
    }

    public static void setRegistePass(String pass) {
        preferences().edit().putString("jchat_register_pass", pass).apply();
    }
}
