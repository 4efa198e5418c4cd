/*
 * Builds, on first request, one shared Retrofit TorvovikService over one OkHttpClient that writes
 * full request and response bodies to AppLogger under the "Retrofit" tag. getService checks the
 * service field before and after taking the class lock, and builds inside the lock, so concurrent
 * first callers do not each build a client.
 */
package com.telnonia.torvovik.api;

import com.telnonia.baselib.utils.AppConstants;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.torvovik.entity.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily builds one shared TorvovikService. Nothing in this class assigns config.
 */
public class TorvovikClient {
    public static Config config;
    private static TorvovikService service;
    private static OkHttpClient httpClient;

    public static TorvovikService getService() {
        if (service == null) {
            synchronized (TorvovikClient.class) {
                if (service == null) {
                    // The Retrofit builder reads httpClient on the next statement, so the client
                    // has to exist first.
                    initHttpClient();
                    service = new Retrofit.Builder()
                            .client(httpClient)
                            .baseUrl(AppConstants.BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build().create(TorvovikService.class);
                }
            }
        }
        return service;
    }

    private static void initHttpClient() {
        if (httpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    AppLogger.withTag("Retrofit").debug(message);
                }
            });
            // BODY level logs headers and complete bodies of every call, uploaded report bodies
            // included.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Read and write time out after 10 seconds; the connect timeout stays at OkHttp's
            // default.
            httpClient = new OkHttpClient.Builder()
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
    }
}
