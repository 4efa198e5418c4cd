/*
 * Runs the order screen's four server calls through RetrofitHelper's service, each on the io
 * scheduler with results delivered on the Android main thread, and passes each answer to the
 * attached IOrderView. attachView sets the view and detachView clears it; each onNext and onError
 * checks it for null, so answers that arrive after detach are dropped. Every failure goes to
 * showError as the throwable's toString, and the view then closes whichever spinner or dialog is
 * open.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.OrderListBean;
import com.velbelix.gjyunyingw.model.WXOrderInfo;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter implements OrderContract.IOrderPresenter {
    /**
     * The only reference to the screen; null before attachView and after detachView.
     */
    private OrderContract.IOrderView view;

    @Override
    public void attachView(OrderContract.IOrderView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getData(boolean isRefresh,String userId ,String page,String orderState) {
        // The same page string is sent in both modes; e.g. a refresh passes "1" and a load more
        // passes the fragment's current page.
        RetrofitHelper.getServiceAPI()
                .getOrderData(userId,page,orderState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderListBean orderBeans) {
                        // isRefresh picks the target: true from a pull-to-refresh replaces the
                        // list through setData, and false from a load more appends through
                        // addData.
                        if (view!=null){
                            if (isRefresh){
                                view.setData(orderBeans);
                            }else {
                                view.addData(orderBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view!=null){
                            // An error ends the stream without onNext, so the view gets only the
                            // message text.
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
        // Cancel takes the order id as a long plus a reason, while the other order calls take the
        // id as a string.
        RetrofitHelper.getServiceAPI()
                .cancelOrder(orderId,reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (view!=null){
                            // Passes the entity on unchanged; the view decides success from
                            // isSuccess.
                            view.cancelResult(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view!=null){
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
        RetrofitHelper.getServiceAPI()
                .signedOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (view!=null){
                            // signedResult reloads the list itself on success, so no refresh is
                            // started here.
                            view.signedResult(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view!=null){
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
        RetrofitHelper.getServiceAPI()
                .getWXOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXOrderInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXOrderInfo wxOrderInfo) {
                        if (view!=null){
                            // The view pairs this answer with the order it stored at the pay tap,
                            // because this call carries only the id.
                            view.onWXOrderResult(wxOrderInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view!=null){
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
