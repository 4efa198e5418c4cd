/*
 * Reports whether a call came within 900 ms of the previous one, using one static timestamp shared
 * by every caller in the process.
 */
package com.cynenix.mirhythm.util;

public class ClickGuard {

    private static long lastClickTime;

    public static boolean isDoubleClick() {

        long currentTime = System.currentTimeMillis();

        long timeD = currentTime - lastClickTime;

        // True only for gaps of 1 to 899 ms. The first call compares against 0, so it returns
        // false. The timestamp is refreshed on both branches, so three quick taps give false,
        // true, true.
        if (0 < timeD && 900 > timeD) {
            lastClickTime = currentTime;
            return true;
        } else {
            lastClickTime = currentTime;
        }
        return false;
    }

}
