/*
 * Wraps each WeightApi endpoint in a method that sends the request and delivers its result to a
 * Subscriber supplied by the caller. Every method asks ApiClient for the WeightApi service and
 * passes it headers from ApiClient.buildHeaders. It then composes the transformer returned by the
 * owning screen's bindToLifecycle, applies the shared scheduler transformer, and subscribes, which
 * starts the request. No method returns anything, so results, errors and completion reach the
 * caller only through the Subscriber, on the Android main thread. Callers reach the class through
 * the lazily created object that getInstance returns.
 */
package com.telnonia.lsweight.api;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.lsweight.lsdevices.data.LsAnalysisEntity;
import com.telnonia.lsweight.lsdevices.data.LsBindDeviceEntity;
import com.telnonia.lsweight.lsdevices.data.LsBodyGirthListEntity;
import com.telnonia.lsweight.lsdevices.data.LsClaimListEntity;
import com.telnonia.lsweight.lsdevices.data.LsDeviceTypeEntity;
import com.telnonia.lsweight.lsdevices.data.LsWeightListEntity;
import com.telnonia.lsweight.lsdevices.entity.BackWeightEntity;
import com.telnonia.lsweight.lsdevices.entity.DeviceInfoEntity;
import com.telnonia.lsweight.lsdevices.entity.WeightHomeEntity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no per-request state; its only instance field is the scheduler transformer, so one shared
 * object can serve every screen and every call.
 */
public class WeightApiClient {
    /**
     * Set by getInstance on first use and never reset, so every later call returns the same
     * object.
     */
    private static WeightApiClient instance = null;

    /**
     * Raw, untyped transformer shared by all calls. Because it is raw, one instance can be reused
     * for every response type through the cast in getSchedulerTransformer instead of a new
     * transformer being built per request.
     */
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            // subscribeOn(Schedulers.newThread()) runs the subscription, and with it the network
            // request, on a newly created thread for each subscription.
            // observeOn(AndroidSchedulers.mainThread()) moves the emitted entity, any error and
            // completion back to the UI thread, so Subscribers can update views directly.
            return ((Observable) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };
    /**
     * Casts the raw transformer to the element type at the call site so that compose keeps the
     * Observable typed, for example as Observable<DeviceInfoEntity> in getDeviceInfo. The cast
     * holds because the transformer only switches schedulers and passes every item through
     * unchanged.
     */
    private <T> Observable.Transformer<T, T> getSchedulerTransformer() {
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }
    /**
     * Reads instance outside the lock so that calls after the first skip synchronization. It
     * checks again inside the lock so that two threads that both saw null on first use still
     * create only one object.
     */
    public static WeightApiClient getInstance() {
        if (instance == null) {
            synchronized (WeightApiClient.class) {
                if (instance == null) {
                    instance = new WeightApiClient();
                }
            }
        }
        return instance;
    }

    //获取当前用户是否有已添加的设备
    public void loadUnBindDevice(BaseActivity baseActivity, Subscriber<LsDeviceTypeEntity> subscriber) {
        // The lifecycle transformer is composed first and the scheduler transformer last, so
        // observeOn is the final operator before subscribe and the Subscriber runs on the main
        // thread; every method below keeps this order.
        ApiClient.getInstance().createService(WeightApi.class)
                .loadUnBindDevice(ApiClient.buildHeaders())
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //根据扫描获取设备信息
    public void getDeviceInfo(String qrcode, BaseActivity baseActivity, Subscriber<DeviceInfoEntity> subscriber) {
        // qrcode goes out unchanged as the qrcode query parameter, and the reply is parsed into
        // DeviceInfoEntity, the same type that bindDevice receives.
        ApiClient.getInstance().createService(WeightApi.class)
                .getDeviceInfo(ApiClient.buildHeaders(),qrcode)
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //用户绑定设备
    public void bindDevice(String deviceId, BaseActivity baseActivity, Subscriber<DeviceInfoEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .bindDevice(ApiClient.buildHeaders(),deviceId)
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //用户解绑设备
    public void unBindDevice(String deviceId, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .unBindDevice(ApiClient.buildHeaders(),deviceId)
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //获取用户所有绑定设备
    public void loadListDevice(BaseActivity baseActivity, Subscriber<LsBindDeviceEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .loadListDevice(ApiClient.buildHeaders())
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //删除设备
    public void deleteDevice(BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .deleteDevice(ApiClient.buildHeaders())
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }


    //称量结果主页
    public void queryWeightList(BaseLazyLoadFragment2 baseLazyLoadFragment2, Subscriber<WeightHomeEntity> subscriber) {
        // Fragment-owned calls such as this one bind to BaseLazyLoadFragment2's lifecycle instead
        // of an Activity's; apart from that, the chain is the same.
        ApiClient.getInstance().createService(WeightApi.class)
                .queryWeightList(ApiClient.buildHeaders())
                .compose(baseLazyLoadFragment2.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //称量详情列表
    public void queryHistoryWeightInfo(BaseLazyLoadFragment2 baseLazyLoadFragment2, Subscriber<LsWeightListEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .queryHistoryWeightInfo(ApiClient.buildHeaders())
                .compose(baseLazyLoadFragment2.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //体围记录详情列表
    public void queryHistoryBodyInfo(BaseActivity baseActivity, Subscriber<LsBodyGirthListEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .queryHistoryBodyInfo(ApiClient.buildHeaders())
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //称量分析详情
    public void fetchWeightAnalysisDetail(Map<String,String> params, BaseActivity baseActivity, Subscriber<LsAnalysisEntity> subscriber) {
        // Each entry of params becomes its own query parameter, so the caller decides which keys
        // the server receives, while the headers are still built here.
        ApiClient.getInstance().createService(WeightApi.class)
                .fetchWeightAnalysisDetail(ApiClient.buildHeaders(), params)
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //手动录入保存称量结果
    public void insertWeightInfo(Map<String,String> params, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .insertWeightInfo(ApiClient.buildHeaders(),params)
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //手动录入保存体围结果
    public void insertBodyCircumferenceInfo(Map<String,String> params, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .insertBodyCircumferenceInfo(ApiClient.buildHeaders(), params)
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //称量详情列表删除
    public void delWeightInfo(String weightIds, BaseLazyLoadFragment2 baseLazyLoadFragment2, Subscriber<LibBaseEntity> subscriber) {
        // weightIds is sent as one query value under the weightIds key; if several ids are to be
        // deleted, the caller must combine them into that single string.
        ApiClient.getInstance().createService(WeightApi.class)
                .delWeightInfo(ApiClient.buildHeaders(), weightIds)
                .compose(baseLazyLoadFragment2.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //体围记录详情列表删除
    public void delBodyCircumferenceInfo(String bodyId, BaseLazyLoadFragment2 baseLazyLoadFragment2, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .delBodyCircumferenceInfo(ApiClient.buildHeaders(), bodyId)
                .compose(baseLazyLoadFragment2.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //查询待认领的数据列表
    public void queryClaimDataList(BaseActivity baseActivity, Subscriber<LsClaimListEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .queryClaimDataList(ApiClient.buildHeaders())
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //认领保存数据
    public void insertWeightItem(String id, BaseLazyLoadFragment2 baseLazyLoadFragment2, Subscriber<BaseEntity> subscriber) {
        // Posts to the same server path as insertWeightItemLib, but is bound to a fragment and
        // delivers BaseEntity instead of LibBaseEntity.
        ApiClient.getInstance().createService(WeightApi.class)
                .insertWeightItem(ApiClient.buildHeaders(),id)
                .compose(baseLazyLoadFragment2.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //蓝牙设备数据上传
    public void bindBluetoothDevice(String requestJson, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // Sends requestJson as the request body, through stringToBody, to the bindingBluetoothDevice path
        // rather than as a query value.
        ApiClient.getInstance().createService(WeightApi.class)
                .bindBluetoothDevice(ApiClient.buildHeaders(), ApiClient.getInstance().stringToBody(requestJson))
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //忽略此数据
    public void ignoreData(String id, BaseLazyLoadFragment2 baseLazyLoadFragment2, Subscriber<BaseEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .ignoreData(ApiClient.buildHeaders(),id)
                .compose(baseLazyLoadFragment2.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //忽略多个数据
    public void ignoreDataList(String idList, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // idList goes out under the dataId key, the same key that ignoreData uses for a single id.
        ApiClient.getInstance().createService(WeightApi.class)
                .ignoreDataList(ApiClient.buildHeaders(),idList)
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //上传多次称重的数据包
    public void uploadWeightData(Object object, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // Unlike bindBluetoothDevice, which sends a string it is given, this method converts an
        // arbitrary object with ApiClient.objectToBody, so the body is whatever that helper
        // produces for the object passed in.
        ApiClient.getInstance().createService(WeightApi.class)
                .uploadWeightData(ApiClient.buildHeaders(), ApiClient.getInstance().objectToBody(object))
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    //蓝牙接口
    public void insertWeightItemLib(String id, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(WeightApi.class)
                .insertWeightItemLib(ApiClient.buildHeaders(), id)
                .compose(baseActivity.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    public void queryRotationWeight(BaseLazyLoadFragment2 baseLazyLoadFragment2, Subscriber<BackWeightEntity> subscriber) {
        // Sends only the headers and binds to the fragment's lifecycle, the same way
        // queryWeightList does.
        ApiClient.getInstance().createService(WeightApi.class)
                .queryRotationWeight(ApiClient.buildHeaders())
                .compose(baseLazyLoadFragment2.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }



}
