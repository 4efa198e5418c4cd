/*
 * Loads one page of comments over the network and hands it to the attached comment view. The
 * request runs on the IO scheduler, and the results arrive on the Android main thread, where
 * isRefresh chooses between replacing and appending. attachView must come before any results are
 * wanted. After detachView, late results and errors are dropped.
 */
package com.velbelix.gjyunyingw.module.video;

import com.velbelix.gjyunyingw.model.AssessListBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VODInfoComPresenter implements VODInfoComContract.IVODInfoComPresenter{
    private VODInfoComContract.IVODInfoComView view;

    @Override
    public void attachView(VODInfoComContract.IVODInfoComView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getComData(final boolean isRefresh, long id, int page) {
        RetrofitHelper.getServiceAPI().getComData(id,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssessListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(AssessListBean bean) {
                        if(view != null){
                            if(isRefresh){
                                view.setComData(bean);
                            }else {
                                view.addComData(bean);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            // Passes the throwable's text, but the comment fragment shows its own
                            // fixed message instead.
                            view.showError(e.toString());
                        }

                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
