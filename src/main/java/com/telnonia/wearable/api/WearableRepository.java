package com.telnonia.wearable.api;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.temp.entity.TwGroupListTempEntity;
import com.telnonia.temp.entity.TwWatchEntity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WearableRepository {

    private static WearableRepository instance = null;

    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            return ((Observable) o).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Casts the single shared transformer to the element type of each call; every method below
     * reuses the same instance.
     */
    private <T> Observable.Transformer<T, T> getSchedulerTransformer() {
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    /**
     * The second null check inside the lock keeps a thread that waited on the lock from building a
     * second instance after the first thread has assigned one.
     */
    public static WearableRepository getInstance() {
        if (instance == null) {
            synchronized (WearableRepository.class) {
                if (instance == null) {
                    instance = new WearableRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Every method follows the same chain: create the service, attach the headers from ApiClient,
     * bind to the activity's lifecycle, move the work to a new thread with results on the main
     * thread, and subscribe. A null activity fails at bindToLifecycle before any request is sent.
     */
    public void fetchBracelet(BaseActivity view, Subscriber<TwWatchEntity> subscriber) {
        ApiClient.getInstance().createService(WearableApi.class)
                .fetchBracelet(ApiClient.buildHeaders())
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    /**
     * Takes no arguments beyond the headers; the organization list arrives as a
     * TwGroupListTempEntity.
     */
    public void fetchSubOrganizations(BaseActivity view, Subscriber<TwGroupListTempEntity> subscriber) {
        ApiClient.getInstance().createService(WearableApi.class)
                .fetchSubOrganizations(ApiClient.buildHeaders())
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    /**
     * The string map is converted into a request body here, whereas addAnimalHeat passes its map
     * on unchanged as query parameters.
     */
    public void bindBracelet(Map<String, String> params, BaseActivity view, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(WearableApi.class)
                .bindBracelet(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(params))
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    /**
     * The argument order is activity, braceletNo, subscriber, unlike the map-taking methods, which
     * put the map first.
     */
    public void bindHaier4g(BaseActivity view, String braceletNo, Subscriber<BaseEntity> subscriber) {
        ApiClient.getInstance().createService(WearableApi.class)
                .bindHaier4g(ApiClient.buildHeaders(), braceletNo)
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    /**
     * Each map entry becomes its own URL query parameter; the map is not copied, so changing it
     * after this call but before the request is built could alter what is sent.
     */
    public void addAnimalHeat(Map<String, String> params, BaseActivity view, Subscriber<LibBaseEntity> subscriber) {
        ApiClient.getInstance().createService(WearableApi.class)
                .addAnimalHeat(ApiClient.buildHeaders(), params)
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    /**
     * Returns the same TwWatchEntity type as fetchBracelet and fetchBaby4g; only the endpoint path
     * differs.
     */
    public void fetchHaier4g(BaseActivity view, Subscriber<TwWatchEntity> subscriber) {
        ApiClient.getInstance().createService(WearableApi.class)
                .fetchHaier4g(ApiClient.buildHeaders())
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    /**
     * Same signature as bindHaier4g, but it calls the cloudbaby bind path instead of the
     * cloudservice one, so swapping the two still compiles.
     */
    public void bindBaby4g(BaseActivity view, String braceletNo, Subscriber<BaseEntity> subscriber) {
        ApiClient.getInstance().createService(WearableApi.class)
                .bindBaby4g(ApiClient.buildHeaders(), braceletNo)
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }

    /**
     * Calls the cloudbaby fetch path; the subscriber receives the result on the main thread, like
     * every other method here.
     */
    public void fetchBaby4g(BaseActivity view, Subscriber<TwWatchEntity> subscriber) {
        ApiClient.getInstance().createService(WearableApi.class)
                .fetchBaby4g(ApiClient.buildHeaders())
                .compose(view.bindToLifecycle())
                .compose(getSchedulerTransformer())
                .subscribe(subscriber);
    }
}
