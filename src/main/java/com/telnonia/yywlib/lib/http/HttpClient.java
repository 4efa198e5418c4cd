/*
 * Holds one Retrofit instance for the yyw API, created lazily, and builds service proxies from it.
 * resetHttpClient builds the OkHttp stack (timeouts from Constant, a header interceptor and a
 * body-logging interceptor) and a Retrofit on ApiConfig's current base URL. getService creates
 * proxies from whichever Retrofit is current.
 */
package com.telnonia.yywlib.lib.http;

import com.telnonia.api.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the yyw services. The base URL is ApiConfig's; resetHttpClient rebuilds
 * the client after ApiConfig switches its environment.
 */
public class HttpClient {

    /**
     * volatile, so the double-checked locking in getSingleton hands out a fully built instance.
     */
    private static volatile HttpClient singleton;
    private Retrofit retrofit;

    private HttpClient() {
        resetHttpClient();
    }

    public static HttpClient getSingleton() {
        if (singleton == null) {
            synchronized (HttpClient.class) {
                if (singleton == null) {
                    singleton = new HttpClient();
                }
            }
        }
        return singleton;
    }

    public void resetHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // HeaderInterceptor is added first, so the logging interceptor sees and prints the headers
        // it adds. BODY level logs whole request and response bodies.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Constant.TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(Constant.TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(Constant.TIMEOUT_WRITE, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(logging)
                .build();
        // Retrofit tries call adapter factories in the order they were added, so
        // ObserveOnMainCallAdapterFactory gets the first chance at each service method.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ObserveOnMainCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Services created before a reset stay bound to the old Retrofit and its base URL, so fetch
     * them again after resetHttpClient.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
