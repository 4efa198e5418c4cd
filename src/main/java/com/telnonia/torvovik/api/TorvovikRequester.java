/*
 * Sends the card ECG calls from TorvovikService through ApiClient rather than TorvovikClient, and
 * hands each result to a caller-supplied Subscriber. Each public method makes the same chain in
 * the same order: create the service, attach freshly built ApiClient headers, bind to the
 * activity's lifecycle, apply the shared scheduler transformer, then subscribe. The request
 * therefore runs on a new background thread, its callbacks arrive on the Android main thread, and
 * the stream ends with the activity's lifecycle.
 */
package com.telnonia.torvovik.api;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.torvovik.entity.TorvovikAccountEntity;
import com.telnonia.torvovik.entity.TorvovikHistoryListEntity;
import com.telnonia.torvovik.entity.TorvovikUploadEntity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TorvovikRequester {
    private static TorvovikRequester instance;
    /**
     * One raw transformer serves every request type. subscribeOn(newThread) gives each
     * subscription its own thread, and observeOn moves delivery to the main thread.
     */
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Casts the shared raw transformer to the caller's element type. The cast holds because the
     * transformer only changes threads and leaves the items unchanged.
     */
    private <T> Observable.Transformer<T, T> getTransformer() {
        //noinspection unchecked
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    /**
     * Lazily creates the single requester. It keeps no per-call state, so sharing it across
     * callers is harmless.
     */
    public static TorvovikRequester getInstance() {
        if (instance == null) {
            synchronized (TorvovikRequester.class) {
                if (instance == null) {
                    instance = new TorvovikRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 上传病例信息
     */
    public void uploadCardReport(TorvovikUploadEntity uploadEntity, BaseActivity activity, Subscriber<LibBaseEntity> subscriber) {
        // ApiClient.objectToBody converts the upload entity into the request body. The headers are
        // rebuilt on every call, not cached.
        ApiClient.getInstance().createService(TorvovikService.class)
                .uploadCardEcgReport(ApiClient.buildHeaders(),ApiClient.getInstance().objectToBody(uploadEntity))
                .compose(activity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * 获取账户信息
     */
    public void fetchAccount(BaseActivity activity, Subscriber<TorvovikAccountEntity> subscriber) {
        ApiClient.getInstance().createService(TorvovikService.class)
                .fetchCardEcgAccount(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * 获取历史纪录
     */
    public void fetchHistory(BaseActivity activity, Subscriber<TorvovikHistoryListEntity> subscriber) {
        ApiClient.getInstance().createService(TorvovikService.class)
                .fetchCardHistoryReports(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * 关联账号
     */
    public void registerAccount(String account,BaseActivity activity, Subscriber<BaseEntity> subscriber) {
        ApiClient.getInstance().createService(TorvovikService.class)
                .registerCardAccount(ApiClient.buildHeaders(),account)
                .compose(activity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
