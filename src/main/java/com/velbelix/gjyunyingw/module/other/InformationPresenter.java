/*
 * Fetches article pages from RetrofitHelper's service with RxJava. The request runs on the io
 * scheduler and results are delivered on the Android main thread, so the view callbacks can update
 * widgets directly. attachView sets the view reference and detachView clears it. Both onError and
 * onNext check it for null, so a response that arrives after detach is dropped.
 */
package com.velbelix.gjyunyingw.module.other;

import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InformationPresenter implements InformationContract.IInformationPresenter {
    private InformationContract.IInformationView view;

    @Override
    public void attachView(InformationContract.IInformationView mInformationView) {
        this.view = mInformationView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getData(final boolean isRefresh, long id, int page) {
        // Each call subscribes anew, so overlapping requests can each reach the view in whatever
        // order they complete.
        RetrofitHelper.getServiceAPI().getArticlesData(id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObject<ArticlesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Passes the throwable's text, though InformationActivity shows its
                            // own fixed message and only stops the indicators.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseObject<ArticlesBean> articlesBean) {
                        if (view != null) {
                            // isRefresh is final so the anonymous observer can read it. true
                            // replaces the list and false appends to it.
                            if (isRefresh) {
                                view.setGestationData(articlesBean);
                            } else {
                                view.addGestationData(articlesBean);
                            }
                        }
                    }
                });
    }
}
