/*
 * Opens the private preferences file "mmkv" through the application context; store stays null
 * until init runs.
 */
package com.mellaza.gjyyw.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small key-value store.
 */
public class MMKVUtil {
    private static SharedPreferences store;

    public static void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }
}
