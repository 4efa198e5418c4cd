/*
 * Writes log lines through android.util.Log at one level and with one tag prefix taken from
 * ConfigLoader. initFromConfig must run after ConfigLoader.loadConfig; until it does, level is
 * null and logMessage prints nothing.
 */
package com.cynenix.mirhythm.config;

import android.util.Log;

public class Logger {

    private static String tag;
    private static boolean enabled = true;
    private static String level;

    /**
     * 日志输出
     * @param className
     * @param message
     */
    public static void logMessage(String className, String message) {

        if (enabled && level != null) {
            String fullTag = tag + className;

            // A level outside v, d, i, w and e matches no case, and the message is dropped.
            switch (level) {
                case "v":
                    Log.v(fullTag, message);
                    break;
                case "d":
                    Log.d(fullTag, message);
                    break;
                case "i":
                    Log.i(fullTag, message);
                    break;
                case "w":
                    Log.w(fullTag, message);
                    break;
                case "e":
                    Log.e(fullTag, message);
                    break;
            }
        }
    }

    /**
     * 从配置类文件中获取配置信息
     */
    public static void initFromConfig() {
        // parseBoolean is true only for "true", ignoring case. A missing key gives null, which
        // turns logging off and leaves level and tag unchanged.
        enabled = Boolean.parseBoolean(ConfigLoader.getValue("LOG_DEBUG"));
        if (enabled) {
            level = ConfigLoader.getValue("LOG_LEVEL");
            tag = ConfigLoader.getValue("LOG_TAG");
        }
    }
}
