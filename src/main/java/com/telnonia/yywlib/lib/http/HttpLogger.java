/*
 * Passes OkHttp log output to LogUtils.d; a message over 30000 characters is cut to its first
 * 30000 and logged without the HttpLogger tag.
 */
package com.telnonia.yywlib.lib.http;

import com.telnonia.yywlib.lib.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Retrofit-okhttp打印日志的拦截器.
 */

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        if (message.length() > 30000) {
            LogUtils.d(message.substring(0,30000));
        } else {
            LogUtils.d("HttpLogger", message);
        }
    }
}
