/*
 * Owns one shared OkHttp client and Retrofit instance and issues the app's calls to ApiService.
 * getInstance builds the client before Retrofit, because Retrofit takes the client when it is
 * built. reset discards all three objects and rebuilds them, so a new base URL from ApiConfig
 * takes effect. Each request method creates a service and binds the Observable to the activity. It
 * then subscribes on a new thread and delivers results to the caller's Subscriber on the main
 * thread.
 */
package com.telnonia.api;

import android.text.TextUtils;

import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BsArchivesResponse;
import com.telnonia.baselib.entity.BsEcgCodeEntity;
import com.telnonia.baselib.entity.BsVersionEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.SslUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {
    /**
     * Copied into the channel header of every map built by buildHeaders, so it should be set
     * before the first request.
     */
    public static String channel;
    private static ApiClient instance;
    private static OkHttpClient okHttpClient;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /**
     * volatile so a Retrofit set by one thread in initRetrofit or reset is seen by others reading
     * it in createService.
     */
    private static volatile Retrofit retrofit;

    /**
     * A new map is built on every call, so the token reflects whichever account is current when
     * the request is made.
     */
    public static Map<String, String> buildHeaders(){
        Map<String,String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("Connection", "close");
        headers.put("version-code", AppUtils.getAppVersionCode()+"");
        headers.put("packageName", AppUtils.getPackageName());
        headers.put("mobileOs", "Android");
        headers.put("channel", channel);
        // _token is added only when an account exists and its token is non-empty; otherwise the
        // request goes without it.
        if (SettingData.getInstance().getCurrentAccount() != null && !TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
            headers.put("_token",SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
        }
        return headers;
    }

    /**
     * Runs the upstream work on a fresh thread and delivers items on the Android main thread. It
     * is raw-typed so one instance serves every element type.
     */
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    private <T> Observable.Transformer<T, T> getSchedulerTransformer() {
        // The unchecked cast holds because the transformer only changes threads, never the element
        // type.
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    /**
     * Double-checked locking creates the client and Retrofit once. The order matters because
     * initRetrofit reads okHttpClient.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    initOkHttpClient();
                    initRetrofit();
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Retrofit keeps the base URL it was built with, so every static field is cleared and rebuilt.
     * Without this, a change in ApiConfig would be ignored.
     */
    public static void reset() {
        instance = null;
        okHttpClient = null;
        retrofit = null;
        getInstance();
    }

    private static void initOkHttpClient() {

        //Retrofit本地日志
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                AppLogger.withTag("Retrofit").debug(message);
            }
        });
        // BODY logs full URLs, headers and bodies. redactHeader masks the _token value in those
        // log lines.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//打印请求信息：包括请求的整个url，请求头部的部分键值对，请求的方法
        //不在日志中输出登录凭证
        interceptor.redactHeader("_token");

        if (okHttpClient == null) {
            synchronized (ApiClient.class) {
                if (okHttpClient == null) {
                    // 缓存地址 "HttpCache" 是文件名，缓存文件将存放在该文件中
                    File cacheDirectory = new File(AppUtils.getApplication().getCacheDir(), "HttpCache");
                    SslUtils.createSslConfig();
                    // The cache is capped at 100 * 1024 * 1024 = 104,857,600 bytes, which is 100
                    // MiB.
                    Cache cache = new Cache(cacheDirectory, 100 * 1024 * 1024);
                    okHttpClient = new OkHttpClient.Builder()
                            .protocols(Collections.singletonList(Protocol.HTTP_1_1))//请求协议使用 HTTP_1_1
                            .retryOnConnectionFailure(true)//连接失败是否重试，默认为true
                            .connectTimeout(30, TimeUnit.SECONDS)//连接的超时时间
                            .writeTimeout(30, TimeUnit.SECONDS)//写的超时时间
                            .readTimeout(30, TimeUnit.SECONDS)//读的超时时间
                            .cache(cache)
                            .addInterceptor(interceptor)
                            .build();
                }
            }
        }
    }

    /**
     * If retrofit already exists it is returned unchanged, and the current base URL is not reread.
     * reset nulls retrofit first for that reason.
     */
    private static Retrofit initRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.getBaseUrl())//设置网络请求的Url地址
                    .client (okHttpClient)//设置网络请求的内部逻辑
                    .addConverterFactory(GsonConverterFactory.create())// 设置数据解析器
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())// 支持RxJava
                    .build();
        }
        return retrofit;
    }

    /**
     * Valid only after getInstance has built retrofit. Each call creates a new service proxy.
     */
    public <T> T createService(Class<T> clz) {
        return retrofit.create(clz);
    }

    /**
     * BODY
     */
    public RequestBody stringMapToBody(Map<String, String> stringMap) {
        // Serialises the map with JsonUtils2 and wraps it as a UTF-8 JSON body. The two methods
        // below do the same for an object and a map of objects.
        String json = JsonUtils2.toJson(stringMap);
        return RequestBody.create(JSON_MEDIA_TYPE, json);
    }

    /**
     * BODY
     */
    public RequestBody objectToBody(Object object) {
        String json = JsonUtils2.toJson(object);
        return RequestBody.create(JSON_MEDIA_TYPE, json);
    }

    /**
     * BODY
     */
    public RequestBody objectMapToBody(Map<String, Object> objectMap) {
        String json = JsonUtils2.toJson(objectMap);
        return RequestBody.create(JSON_MEDIA_TYPE, json);
    }

    public RequestBody stringToBody(String json) {
        // The string is sent as-is under the JSON media type, so the caller must pass valid JSON.
        return RequestBody.create(JSON_MEDIA_TYPE, json);
    }

    public void fetchVersion(BaseActivity activity, Subscriber<BsVersionEntity> subscriber) {
        // getVersion takes no header map, so this request carries neither the common headers nor
        // the token.
        ApiClient.getInstance().createService(ApiService.class)
                .getVersion()
                .compose(activity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    public void fetchEcgInfo(BaseActivity activity, Subscriber<BsEcgCodeEntity> subscriber) {
        // The subscriber is called on the main thread, so it can update views directly.
        ApiClient.getInstance().createService(ApiService.class)
                .getEcgInfo(buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    public void fetchArchives(BaseActivity activity, Subscriber<BsArchivesResponse> subscriber) {
        ApiClient.getInstance().createService(ApiService.class)
                .getArchives(buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    public void fetchUserInfo(BaseActivity activity, Subscriber<UserInfo> subscriber) {
        ApiClient.getInstance().createService(ApiService.class)
                .getUserInfo(buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    public void addEcgInfo(Map<String, String> paramsMap, BaseActivity activity, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(ApiService.class)
                .addEcgInfo(buildHeaders(), paramsMap)
                .compose(activity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

}
