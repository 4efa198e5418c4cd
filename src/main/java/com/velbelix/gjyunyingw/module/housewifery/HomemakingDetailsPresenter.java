/*
 * Fetches a keeper's details through the Retrofit service and hands the result to whichever view
 * is attached. The request runs on the IO scheduler, and its result or error is delivered on the
 * Android main thread, so the view may update widgets directly. A reply that arrives while no view
 * is attached, before attachView or after detachView, is dropped.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.model.KeeperDetailsBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * describe: 家政详情
 *
 */
public class HomemakingDetailsPresenter implements HomemakingDetailsContract.IHomemakingDetailsPresenter {

    private HomemakingDetailsContract.IHomemakingDetailsView view;

    @Override
    public void attachView(HomemakingDetailsContract.IHomemakingDetailsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getDetailsData(long id) {
        RetrofitHelper.getServiceAPI()
                .getDetailsData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KeeperDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(KeeperDetailsBean bean) {
                        if (view!=null)
                            view.setDetailsData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view only as the throwable's string form.
                        if (view!=null)
                            view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
