/*
 * Lazily created singleton that issues the fetal heart record requests: fetch list, remove and
 * upload. Each method builds the Retrofit service from ApiClient with the shared headers and
 * applies the activity's bindToLifecycle transformer. It then moves the work off the main thread
 * with the shared transformer and subscribes the caller's Subscriber, which receives results on
 * the main thread.
 */
package com.telnonia.fh.api;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.fetalheart.bean.FhRecordEntity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FetalHeartRepository {
    private static FetalHeartRepository instance;
    public static FetalHeartRepository getInstance() {
        if (instance == null) {
            synchronized (FetalHeartRepository.class) {
                if (instance == null) {
                    instance = new FetalHeartRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Generic wrapper so the raw transformer field can be composed into any typed Observable chain
     * without casts at the call sites.
     */
    private <T> Observable.Transformer<T, T> getTransformer() {
        return transformer;
    }

    final Observable.Transformer transformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            // Each subscription runs on a new thread and delivers its events on the Android main
            // thread, so subscribers may update views directly.
            return ((Observable) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * 获取胎心记录列表
     * @param baseActivity
     * @param subscriber
     */
    public void fetchRecords(BaseActivity baseActivity, Subscriber<FhRecordEntity> subscriber) {
        ApiClient.getInstance().createService(FetalHeartService.class)
                .fetchRecords(ApiClient.buildHeaders())
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * 删除胎心记录
     * @param map
     * @param baseActivity
     * @param subscriber
     */
    public void removeRecord(Map<String, Object> map, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // The map is sent as the request body unchanged, and its encoding is left to the Retrofit
        // converter.
        ApiClient.getInstance().createService(FetalHeartService.class)
                .removeRecord(ApiClient.buildHeaders(), map)
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * 上传胎心记录及结论
     * @param map
     * @param baseActivity
     * @param subscriber
     */
    public void uploadRecord(Map<String, String> map, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // Unlike removeRecord, this call has ApiClient turn the string map into a RequestBody
        // before sending it.
        ApiClient.getInstance().createService(FetalHeartService.class)
                .uploadRecord(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(map))
                .compose(baseActivity.bindToLifecycle())
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
