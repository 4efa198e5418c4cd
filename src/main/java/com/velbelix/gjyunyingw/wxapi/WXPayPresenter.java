/*
 * Fetches an order's details on the IO scheduler and hands the result, or the error's text, to the
 * attached view on the main thread. attachView sets the view field and detachView clears it; each
 * callback checks it, so a response arriving after detach is dropped.
 */
package com.velbelix.gjyunyingw.wxapi;

import com.velbelix.gjyunyingw.model.OrderDetailsBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WXPayPresenter implements WXPayContract.IWXPayPresenter {
    private WXPayContract.IWXPayView view;
    @Override
    public void attachView(WXPayContract.IWXPayView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getPayState(long orderId) {
        RetrofitHelper.getServiceAPI().getOrderDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailsBean value) {
                        if (view != null) {
                            view.payResult(value);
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
