/*
 * Retrofit call adapter factory that wraps the adapter after it in the chain for methods returning
 * Observable, so each call subscribes on the io scheduler and delivers its results on the given
 * scheduler, the main thread when built with create.
 */
package com.telnonia.yywlib.lib.http;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 让 Observable 在 io 线程订阅，在指定线程（默认主线程）观察结果
 */

public class ObserveOnMainCallAdapterFactory extends CallAdapter.Factory {

    private Scheduler mScheduler;

    public ObserveOnMainCallAdapterFactory(Scheduler scheduler) {
        mScheduler = scheduler;
    }

    public static ObserveOnMainCallAdapterFactory create() {
        return new ObserveOnMainCallAdapterFactory(AndroidSchedulers.mainThread());
    }

    @Override
    public CallAdapter<?,?> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The next adapter is looked up before the type check, and Retrofit throws if no later
        // factory handles the return type.
        final CallAdapter<Object,Object> delegate = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this,returnType,annotations);
        if (getRawType(returnType) != Observable.class) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Observable<Object> observable = (Observable<Object>) delegate.adapt(call);
                // subscribeOn moves the network call off the caller's thread; observeOn moves the
                // results to mScheduler.
                return observable.subscribeOn(Schedulers.io()).observeOn(mScheduler);
            }
        };
    }
}
