/*
 * Loads one page of topics through the Retrofit service and passes the result to the attached
 * view. The request runs on the io scheduler, and its result is delivered on the Android main
 * thread. isRefresh decides whether the view replaces its list or appends to it. attachView must
 * have run for a result or error to reach a view.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.model.TopicsBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TopicsPresenter implements TopicsContract.ITopicsPresenter {

    private TopicsContract.ITopicsView view;

    @Override
    public void attachView(TopicsContract.ITopicsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getData(final boolean isRefresh, int page) {
        RetrofitHelper.getServiceAPI().getTopics(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TopicsBean bean) {
                        // The view may have been detached while the request was in flight. In that
                        // case the result is dropped, and errors are dropped the same way.
                        if (view != null) {
                            if (isRefresh){
                                view.setGestationData(bean);
                            }else {
                                view.addGestationData(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
