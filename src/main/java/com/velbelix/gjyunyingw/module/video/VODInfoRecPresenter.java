/*
 * Fetches related courses for an id and passes them to the attached view. The call is subscribed
 * on the IO scheduler and observed on the main thread, so setData and showError run where views
 * can be touched. detachView stops delivery by nulling the view, which each callback checks.
 */
package com.velbelix.gjyunyingw.module.video;

import com.velbelix.gjyunyingw.model.VODRecBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VODInfoRecPresenter implements VODInfoRecContract.IVODInfoRecPresenter{
    private VODInfoRecContract.IVODInfoRecView view;

    @Override
    public void attachView(VODInfoRecContract.IVODInfoRecView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getRecData(long id) {
        RetrofitHelper.getServiceAPI().getRecData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VODRecBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(VODRecBean bean) {
                        // A reply that arrives after detachView is dropped here.
                        if(view != null){
                            view.setData(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            // The error text goes to showError, which the recommendation fragment
                            // does not display.
                            view.showError(e.toString());
                        }

                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
