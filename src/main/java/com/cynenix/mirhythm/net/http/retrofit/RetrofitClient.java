/*
 * Keeps one Retrofit instance and rebuilds it, with 18-second connect and read timeouts, whenever
 * the stored network address differs from the one it was built for, so a changed address takes
 * effect on the next call.
 */
package com.cynenix.mirhythm.net.http.retrofit;

import com.cynenix.mirhythm.util.AppPreferences2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the host's services, at the address the host handed in as {@code network_address}.
 */
public class RetrofitClient {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getRetrofit() {
        String address = AppPreferences2.getInstance().getNetworkAddress();
        if (retrofit == null || !address.equals(baseUrl)) {
            baseUrl = address;
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(18, TimeUnit.SECONDS)
                    .readTimeout(18, TimeUnit.SECONDS).build();
            // Retrofit rejects a base URL that does not end in a slash, so one is added.
            retrofit = new Retrofit.Builder().baseUrl(address.endsWith("/") ? address : address + "/")
                    .client(client).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
