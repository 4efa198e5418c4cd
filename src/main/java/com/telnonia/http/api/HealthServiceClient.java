/*
 * Wraps the HealthServiceApi endpoints so callers pass only arguments, a lifecycle owner and a
 * Subscriber. Every method creates the service through ApiClient, adds ApiClient.buildHeaders()
 * and its own arguments, composes the caller's bindToLifecycle transformer, then applies the
 * shared scheduler transformer and subscribes. The methods return nothing, so results and errors
 * reach the caller only through the Subscriber, delivered on the Android main thread. getInstance
 * hands out one lazily created instance.
 */
package com.telnonia.http.api;

import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.api.ApiClient;
import com.telnonia.healthService.entity.FoodHabitUpdateEntity;
import com.telnonia.healthService.entity.HsBloodFatEntity;
import com.telnonia.healthService.entity.HsBloodPressureEntityV1;
import com.telnonia.healthService.entity.HsBloodSugarEntityV1;
import com.telnonia.healthService.entity.HsFoodHabitDietReturnEntity;
import com.telnonia.healthService.entity.HsFoodPlanEntity;
import com.telnonia.healthService.entity.HsFoodRecordEntity;
import com.telnonia.healthService.entity.HsFoodSearchEntity;
import com.telnonia.healthService.entity.HsRecipesEntity;
import com.telnonia.healthService.entity.HsTodayBloodFatEntity;
import com.telnonia.healthService.entity.HsTodayBloodPressureEntity;
import com.telnonia.healthService.entity.HsTodayBloodSugarEntity;

import java.util.Date;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HealthServiceClient {
    /**
     * Set once by getInstance and never reset.
     */
    private static HealthServiceClient instance = null;

    /**
     * One raw-typed transformer shared by all calls. Each subscription does its work on a newly
     * created thread and delivers results on the main thread.
     */
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            ;
        }
    };
    /**
     * The unchecked cast lets the single raw transformer be applied to streams of any element type
     * without building a new one per call.
     */
    private <T> Observable.Transformer<T, T> schedulers() {
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    // 单例
    public static HealthServiceClient getInstance() {
        if (instance == null) {
            synchronized (HealthServiceClient.class) {
                if (instance == null) {
                    instance = new HealthServiceClient();
                }
            }
        }
        return instance;
    }

    /**
     * 搜索食物
     *
     * @param foodNameString 搜索单词
     * @param baseActivity   Activity
     * @param subscriber
     */
    public void searchFoods(String foodNameString, BaseActivity baseActivity, Subscriber<HsFoodSearchEntity> subscriber) {
        // foodNameString becomes the foodName query parameter. The lifecycle transformer is
        // composed before the schedulers, and subscribe starts the request.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .searchFoods(ApiClient.buildHeaders(), foodNameString)
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 上传饮食方案
     */
    public void uploadDietPrescription(String foodEntityString, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // The string is wrapped into the request body by ApiClient's stringToBody rather than sent
        // as a query parameter.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .uploadDietPrescription(ApiClient.buildHeaders(), ApiClient.getInstance().stringToBody(foodEntityString))
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 获取饮食方案
     */
    public void getDietPrescription(BaseActivity baseActivity, Subscriber<HsFoodPlanEntity> subscriber) {
        // Takes no arguments besides headers, so the result depends only on what the headers
        // identify.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .getDietPrescription(ApiClient.buildHeaders())
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 查询食谱-今天
     */
    public void getDietRecord(BaseActivity baseActivity, Subscriber<HsFoodRecordEntity> subscriber) {
        // Today's date from the device clock, formatted as year-month-day with dashes, is sent as
        // the mdate query value, so a call just after midnight asks for the new day.
        String dataDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchDietRecord(ApiClient.buildHeaders(), dataDate)
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 搜索所有食物
     */
    public void getAllFoods(BaseActivity baseActivity, Subscriber<HsFoodSelectEntityV1> subscriber) {
        // Declared as POST in HealthServiceApi but sends no body, only headers.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchAllFoods(ApiClient.buildHeaders())
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 上传饮食方案
     */
    public void uploadDietPrescriptionFromBase(String foodEntityString, BaseLazyLoadFragment2 baseLazyLoadFragment, Subscriber<LibBaseEntity> subscriber) {
        // Same request as uploadDietPrescription but bound to a BaseLazyLoadFragment2's lifecycle,
        // so it can be called from that fragment type instead of an activity.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .uploadDietPrescription(ApiClient.buildHeaders(), ApiClient.getInstance().stringToBody(foodEntityString))
                 .compose(baseLazyLoadFragment.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 血糖的历史记录---查询
     */
    public void fetchBloodSugarList(Map<String, String> params, BaseActivity baseActivity, Subscriber<HsBloodSugarEntityV1> subscriber) {
        // The map goes out as URL query parameters through @QueryMap, not as the body, even though
        // the request is a POST.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchBloodSugarList(ApiClient.buildHeaders(), params)
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 血脂上传
     */
    public void uploadBloodFat(Map<String, String> params, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // Unlike the fetch methods, the upload methods turn the map into a request body with
        // stringMapToBody.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .uploadBloodFat(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(params))
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 用户上传血压
     */
    public void uploadBloodPressure(Map<String, String> params, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // The caller builds the map; this method adds no fields of its own and changes no values.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .uploadBloodPressure(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(params))
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 尿酸上传
     */
    public void uploadUricAcid(Map<String, String> params, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // Built the same way as the other uploads: a body from the map, then the lifecycle
        // binding, then the thread switch.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .uploadUricAcid(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(params))
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 查看血压数据
     */
    public void fetchBloodPressure(String params, BaseActivity baseActivity, Subscriber<HsTodayBloodPressureEntity> subscriber) {
        // params is sent as the single datetime query value; its format is left to the caller.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchBloodPressure(ApiClient.buildHeaders(), params)
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 血糖上传
     */
    public void uploadBloodSugar(Map<String, String> params, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // Posts the map as a body to the blood sugar endpoint; the reply type is the shared
        // LibBaseEntity.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .uploadBloodSugar(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(params))
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 血压列表--查询
     */
    public void fetchBloodPressureList(Map<String, String> params, BaseActivity baseActivity, Subscriber<HsBloodPressureEntityV1> subscriber) {
        // Query-map request like fetchBloodSugarList, so the same key-value form of params is
        // expected.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchBloodPressureList(ApiClient.buildHeaders(), params)
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 获取饮食习惯/食谱建议
     */
    public void fetchDietHabitRecipes(BaseActivity baseActivity, Subscriber<HsRecipesEntity> subscriber) {
        // Sends headers only, with no date, unlike fetchDietHabitAndPrescription.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchDietHabitRecipes(ApiClient.buildHeaders())
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 获取饮食习惯/习惯建议/食谱建议
     */
    public void fetchDietHabitAndPrescription(BaseActivity baseActivity, Subscriber<HsFoodHabitDietReturnEntity> subscriber) {
        // Uses the same today-only date string as getDietRecord, computed when the call is made.
        String dataDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchDietHabitAndPrescription(ApiClient.buildHeaders(), dataDate)
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 查看血脂的历史记录---查询
     */
    public void fetchBloodFatExceptions(Map<String, String> params, BaseActivity baseActivity, Subscriber<HsBloodFatEntity> subscriber) {
        // params are sent as query parameters to the exceptions endpoint.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchBloodFatExceptions(ApiClient.buildHeaders(), params)
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 查看血糖数据
     */
    public void fetchTodayBloodSugar(String params, BaseActivity baseActivity, Subscriber<HsTodayBloodSugarEntity> subscriber) {
        // Same shape as fetchBloodPressure: one datetime string chosen by the caller.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchTodayBloodSugar(ApiClient.buildHeaders(), params)
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 修改饮食习惯
     */
    public void uploadDietHabit(FoodHabitUpdateEntity foodHabitU, BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // The entity object is turned into the body by objectToBody instead of being sent as a
        // string or map.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .uploadDietHabit(ApiClient.buildHeaders(), ApiClient.getInstance().objectToBody(foodHabitU))
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }

    /**
     * 查看今天血脂数据
     */
    public void fetchTodayBloodFat(BaseActivity baseActivity, Subscriber<HsTodayBloodFatEntity> subscriber) {
        // Takes no date parameter; only the headers are sent.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                 .fetchTodayBloodFat(ApiClient.buildHeaders())
                 .compose(baseActivity.bindToLifecycle())
                 .compose(schedulers())
                 .subscribe(subscriber);
    }


    /**
     * 清空数据
     */
    public void clearRecipes( BaseActivity baseActivity, Subscriber<LibBaseEntity> subscriber) {
        // Sends only headers to the clearing endpoint; the Subscriber receives the server's
        // LibBaseEntity reply.
        ApiClient.getInstance().createService(HealthServiceApi.class)
                .clearRecipes(ApiClient.buildHeaders())
                .compose(baseActivity.bindToLifecycle())
                .compose(schedulers())
                .subscribe(subscriber);
    }

}
