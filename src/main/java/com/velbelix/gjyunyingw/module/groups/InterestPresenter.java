/*
 * Fetches one page of groups for a subject id on an IO thread and delivers the result to the
 * attached view on the main thread. The isRefresh flag picks setData for a load that replaces the
 * list or addData for one that appends to it, and failures go to showError. Results that arrive
 * after detachView are dropped.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.model.InterestBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InterestPresenter implements InterestContract.IInterestPresenter{

    /**
     * Null until attachView and again after detachView; each callback checks it.
     */
    private InterestContract.IInterestView view;

    @Override
    public void attachView(InterestContract.IInterestView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getData(boolean isRefresh, final int typeId, int page) {

        RetrofitHelper.getServiceAPI()
                .getGroups(typeId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InterestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InterestBean bean) {
                        if (view != null) {
                            if (isRefresh) {
                                // Passes back the typeId the request was made with.
                                view.setData(bean, typeId);
                            } else {
                                view.addData(bean, typeId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Forwards the throwable's toString as the message.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
