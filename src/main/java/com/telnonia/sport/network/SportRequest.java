/*
 * Calls the sport endpoints of SportApi for screens. Each method creates the Retrofit service from
 * ApiClient and passes ApiClient.buildHeaders() as headers, plus any day parameter. It then
 * composes the given activity's or fragment's bindToLifecycle, moves the work off the main thread
 * and subscribes the caller's Subscriber. Results and errors reach the subscriber on the Android
 * main thread, and one shared instance comes from getInstance.
 */
package com.telnonia.sport.network;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.sport.modle.GroupListEntity;
import com.telnonia.sport.modle.SportCalendarEntity;
import com.telnonia.sport.modle.SportDayListEntity;
import com.telnonia.sport.modle.SportGainHisEntity;
import com.telnonia.sport.modle.SportStepEntity;
import com.telnonia.sport.modle.SportStepHisEntity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：运动
 */
public class SportRequest {
    private static SportRequest instance;

    /**
     * Subscribes on a new thread so the request does not block the caller, and delivers results on
     * the Android main thread so subscribers can update views.
     */
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            return ((Observable) o).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    private <T> Observable.Transformer<T, T> getSchedulerTransformer() {
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both passed the first check from each creating one.
     */
    public static SportRequest getInstance() {
        if (instance == null) {
            synchronized (SportRequest.class) {
                if (instance == null) {
                    instance = new SportRequest();
                }
            }
        }
        return instance;
    }


    // 锻炼统计日历交互
    public void getSportsStatistics(String sameDay, BaseActivity activity, Subscriber<SportDayListEntity> subscriber) {
        // sameDay is sent as the mdate query parameter.
        ApiClient.getInstance().createService(SportApi.class)
                .getSportsStatistics(ApiClient.buildHeaders(),sameDay)
                .compose(activity.bindToLifecycle())
                .compose(this.getSchedulerTransformer())
                .subscribe(subscriber);
    }

    // 锻炼统计页面的健康锻炼统计接口
    public void getHealthGainCount(BaseLazyLoadFragment2 fragment, Subscriber<SportGainHisEntity> subscriber) {
        // Unlike the activity methods, this one binds to a BaseLazyLoadFragment2 and sends no
        // query parameter.
        ApiClient.getInstance().createService(SportApi.class)
                .getHealthGainCount(ApiClient.buildHeaders())
                .compose(fragment.bindToLifecycle())
                .compose(this.getSchedulerTransformer())
                .subscribe(subscriber);
    }

    // 拉取个人数据
    public void getPersonalTotalDetails(String sameDay,BaseActivity activity, Subscriber<SportStepEntity> subscriber) {
        ApiClient.getInstance().createService(SportApi.class)
                .getPersonalTotalDetails(ApiClient.buildHeaders(),sameDay)
                .compose(activity.bindToLifecycle())
                .compose(this.getSchedulerTransformer())
                .subscribe(subscriber);
    }

    // 步数历史记录
    public void getStepCount(BaseLazyLoadFragment2 fragment, Subscriber<SportStepHisEntity> subscriber) {
        ApiClient.getInstance().createService(SportApi.class)
                .getStepCount(ApiClient.buildHeaders())
                .compose(fragment.bindToLifecycle())
                .compose(this.getSchedulerTransformer())
                .subscribe(subscriber);
    }

    // 拉取小组数据
    public void getGroupList(BaseActivity activity, Subscriber<GroupListEntity> subscriber) {
        ApiClient.getInstance().createService(SportApi.class)
                .getGroupList(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(this.getSchedulerTransformer())
                .subscribe(subscriber);
    }

    // 获取奖状信息
    public void getMonthlyGainStatus(String sameDay,BaseActivity activity, Subscriber<SportCalendarEntity> subscriber) {
        ApiClient.getInstance().createService(SportApi.class)
                .getMonthlyGainStatus(ApiClient.buildHeaders(),sameDay)
                .compose(activity.bindToLifecycle())
                .compose(this.getSchedulerTransformer())
                .subscribe(subscriber);
    }
}
