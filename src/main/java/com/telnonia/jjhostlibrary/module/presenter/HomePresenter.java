/*
 * Sends two requests through AppInitRepository and passes each result to the attached
 * HomeCallback: ECG init data goes to showEcgInit and home data to showHome. Either request
 * signals onRequestCompleted when it completes. Every callback checks getView() for null, so a
 * response arriving after the view has detached does nothing. Status errors are dropped without
 * calling the view. The view itself is passed as the first argument of each fetch, and the context
 * goes to the subscriber.
 */
package com.telnonia.jjhostlibrary.module.presenter;

import android.content.Context;

import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.jjhostlibrary.entity.EcgInitEntity;
import com.telnonia.jjhostlibrary.entity.HomeEntity;
import com.telnonia.jjhostlibrary.module.view.HomeCallback;
import com.telnonia.startup.api.AppInitRepository;

public class HomePresenter extends BasePresenter<HomeCallback> {


    public void loadEcgInit(Context context) {
        AppInitRepository.getInstance().fetchEcgInit(getView(), new BaseSubscriber<EcgInitEntity>(context) {
            @Override
            public void onCompleted() {
                // This override does not call super, so the base subscriber's onCompleted handling
                // does not run here.
                if (getView() != null) {
                    getView().onRequestCompleted();
                }
            }

            @Override
            protected void onSuccess(EcgInitEntity ecgInitEntity) {
                if (getView() != null) {
                    getView().showEcgInit(ecgInitEntity);
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }

    public void loadHomeData(Context context) {
        AppInitRepository.getInstance().fetchHomeInfo(getView(), new BaseSubscriber<HomeEntity>(context) {
            @Override
            public void onCompleted() {
                if (getView() != null) {
                    getView().onRequestCompleted();
                }
            }

            @Override
            protected void onSuccess(HomeEntity entity) {
                if (getView() != null) {
                    getView().showHome(entity);
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }
}
