package com.telnonia.sport.chart;

import com.telnonia.baselib.utils.AppLogger;

/**
 * Logs a value of the sport screens as JSON.
 */
public class LogUtil {

    public static void e(Object value) {
        AppLogger.warn(JsonUtils2.toJson(value));
    }
}
