/*
 * Runs the four order requests for the details screen through RetrofitHelper's service API, each
 * subscribed on the io scheduler with results delivered on the Android main thread. The view set
 * by attachView is the only shared state, and every callback checks it for null, so a response
 * that arrives after detachView is dropped. The Disposable handed to onSubscribe is not kept, so
 * detaching does not stop a request in flight; it only silences the result. Successful values go
 * to the matching view method, and every error goes to showError as the throwable's toString.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.OrderDetailsBean;
import com.velbelix.gjyunyingw.model.WXOrderInfo;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailsPresenter implements OrderDetailsContract.IOrderDetailsPresenter {
    /**
     * Written by attachView and detachView and read on the main thread by the Rx callbacks.
     */
    private OrderDetailsContract.IOrderDetailsView view;

    @Override
    public void attachView(OrderDetailsContract.IOrderDetailsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getData(long orderId) {
        // Hands the OrderDetailsBean to setData, which fills the screen.
        RetrofitHelper.getServiceAPI()
                .getOrderDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(OrderDetailsBean value) {
                        if (view != null) {
                            view.setData(value);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // toString gives the exception class plus its message, and the
                            // activity shows that text when it closes the loading dialog.
                            view.showError(e.toString());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelOrder(long orderId, String reason) {
        // Sends the id together with the reason text and reports the BaseEntity to cancelResult.
        RetrofitHelper.getServiceAPI()
                .cancelOrder(orderId,reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        if (view != null){
                            view.cancelResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null){
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getWXOrderInfo(String orderId) {
        // Takes the id as a string; the result goes to onWXOrderResult, which opens the pay
        // dialog.
        RetrofitHelper.getServiceAPI()
                .getWXOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXOrderInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXOrderInfo value) {
                        if (view != null){
                            view.onWXOrderResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null){
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void signedOrder(String orderId) {
        // The result goes to signedResult, which reloads the order on success.
        RetrofitHelper.getServiceAPI()
                .signedOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        if (view != null){
                            view.signedResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null){
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
