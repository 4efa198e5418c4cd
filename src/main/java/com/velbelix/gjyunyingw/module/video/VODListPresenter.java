/*
 * Requests one page of the course list from the service API on the io scheduler and delivers the
 * result on the main thread. The isInit flag captured by the observer routes the reply to
 * setListData or addListData, and failures go to showError. The view set by attachView is checked
 * in every callback, so a reply that arrives after detachView, or before any attach, is dropped.
 */
package com.velbelix.gjyunyingw.module.video;

import com.velbelix.gjyunyingw.model.VODListBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VODListPresenter implements VODListContract.IVODListPresenter {
    private VODListContract.IVODListView view;

    @Override
    public void attachView(VODListContract.IVODListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * isInit is final so that the anonymous observer can read it when the reply arrives.
     */
    @Override
    public void getListData(final boolean isInit, int page) {
        RetrofitHelper.getServiceAPI()
                .getVODList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VODListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VODListBean vodListBean) {
                        if (view != null) {
                            if (isInit) {
                                view.setListData(vodListBean);
                            } else {
                                view.addListData(vodListBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's toString() is passed as the message.
                        if (view != null)
                            view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
