/*
 * Builds and hands out Retrofit proxies that share one OkHttpClient and one lenient Gson. A static
 * block creates the client, with 10-second connect and read timeouts and cookies kept in
 * SharedPreferences, and then the Gson, so both exist before any getter runs. getServiceAPI caches
 * its proxy; every other getter builds a new Retrofit on each call.
 */
package com.velbelix.gjyunyingw.net;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static final String BASE_URL = ApiConstants.BASE_URL;
    private static OkHttpClient mOkHttpClient;
    private static ApiService apiService;
    private static Gson gson;

    static {
        // Both fields are set by the end of this block, before createApi can run; the cookie
        // persistor calls BaseApp.getInstance() at the moment this class first loads.
        initOkHttpClient();
        gson = new GsonBuilder()
                .setLenient()// json宽松
                .create();
    }

    public static Gson getGson() {
        return gson;
    }

    public static OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 单例获取ApiService
     */
    public static ApiService getServiceAPI() {
        // Created on the first call and reused afterwards; the other getters bypass this cache.
        if (apiService == null)
            apiService =  createApi(ApiService.class, BASE_URL);
        return apiService;
    }

    public static VideoApiService getVideoAPI() {
        return  createApi(VideoApiService.class, BASE_URL);
    }

    public static <T> T getApiService(Class<T> tClass, String baseUrl) {
        return  createApi(tClass, baseUrl);
    }

    public static ApiService getCertificateAPI() {
        return createApi(ApiService.class, ApiConstants.BASE_CERTIFICATE_URL);
    }

    public static ApiService getWXAPI(){
        return createApi(ApiService.class,ApiConstants.BASE_WX_URL);
    }

    /**
     * 创建OkHttpClient对象
     */
    private static void initOkHttpClient() {
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(BaseApp.getInstance()));

        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .build();
    }

    /**
     * Each call builds a fresh Retrofit around the shared client, so proxies for different base
     * URLs still share cookies and connections.
     */
    private static <T> T createApi(Class<T> clz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(clz);
    }
}
