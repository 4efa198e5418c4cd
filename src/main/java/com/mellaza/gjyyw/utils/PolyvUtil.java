package com.mellaza.gjyyw.utils;

import android.content.Context;

/**
 * Polyv video set-up, run once the user has agreed to the privacy policy; the player screens check it.
 */
public class PolyvUtil {
    private static volatile boolean ready;

    public static void init(Context context) {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }
}
