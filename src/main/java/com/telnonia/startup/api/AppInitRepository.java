/*
 * Lazily created single instance that wraps the startup endpoints of AppInitApi. Each method
 * creates the service through ApiClient, passes the shared headers, and ties the call to the given
 * view's lifecycle. It then applies one shared transformer that runs the request on a new thread
 * and delivers results on the Android main thread. The request starts as soon as subscribe runs,
 * and the subscriber's callbacks run on the main thread.
 */
package com.telnonia.startup.api;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseView2;
import com.telnonia.jjhostlibrary.entity.EcgInitEntity;
import com.telnonia.jjhostlibrary.entity.HomeEntity;
import com.telnonia.usercenter.entity.UcLoginEntity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppInitRepository {

    private static AppInitRepository instance = null;

    /**
     * One raw transformer instance is reused for every call; getSchedulerTransformer casts it to
     * the caller's element type. The cast holds because subscribeOn and observeOn never change the
     * item type.
     */
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            return ((Observable) o).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        }
    };
    private <T> Observable.Transformer<T, T> getSchedulerTransformer(){
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    /**
     * The second null check inside the class lock stops a thread that was waiting on the lock from
     * creating another instance after the first thread has finished.
     */
    public static AppInitRepository getInstance() {
        if (instance == null) {
            synchronized (AppInitRepository.class) {
                if (instance == null) {
                    instance = new AppInitRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The string map is turned into a request body by ApiClient. The view must not be null:
     * bindToLifecycle is called on it before subscribing, so a null view fails before any request
     * is sent.
     */
    public void loginByMobile(Map<String, String> params, BaseView2 view, Subscriber<UcLoginEntity> subscriber) {
        ApiClient.getInstance().createService(AppInitApi.class)
                .loginByMobile(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(params))
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    public void fetchEcgInit(BaseView2 view, Subscriber<EcgInitEntity> subscriber) {
        ApiClient.getInstance().createService(AppInitApi.class)
                .fetchEcgInit(ApiClient.buildHeaders())
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    public void fetchHomeInfo(BaseView2 view, Subscriber<HomeEntity> subscriber) {
        ApiClient.getInstance().createService(AppInitApi.class)
                .fetchHomeInfo(ApiClient.buildHeaders())
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }
}
