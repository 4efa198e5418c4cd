/*
 * Sends registration and verification-code requests to the server API on the io scheduler and
 * hands each result or error back to the attached register view on the Android main thread. A
 * request's result reaches the screen only if attachView has been called. detachView clears the
 * view reference, so responses that arrive afterwards are dropped instead of delivered. The
 * Disposable passed to onSubscribe is not kept, so a request runs to its end even after the view
 * is detached.
 */
package com.velbelix.gjyunyingw.module.register;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.RegUserBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter implements RegisterContract.IRegisterPresenter {
    /**
     * Set by attachView and nulled by detachView; every callback checks it for null so responses
     * arriving after the screen is gone are ignored.
     */
    private RegisterContract.IRegisterView view;


    @Override
    public void attachView(RegisterContract.IRegisterView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void registerUser(RegUserBean regUserBean) {
        // Unpacks each field of the bean into the positional arguments of the API call, so the
        // argument order here must match the service method's parameter order.
        RetrofitHelper.getServiceAPI().registerUser(regUserBean.getMobile(), regUserBean.getNickname(), regUserBean.getPassword(), regUserBean.getIs_gl(), regUserBean.getCode()
                , regUserBean.getGender(), regUserBean.getIs_children(), regUserBean.getIncubation_state(), regUserBean.getAverage_menstrual_period(), regUserBean.getLast_menstrual_perio()
                , regUserBean.getExpected_date_of_childbirth(), regUserBean.getC_gender(), regUserBean.getC_birthday(), regUserBean.getC_name())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User user) {
                        if (view != null) {
                            view.registerFinish(user);
                        }
                    }

                    // The text passed on is the Throwable's toString, so it carries the exception
                    // class name as well as its message.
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

    @Override
    public void sendCode(String mobile, String type, String code) {
        // mobile, type and code are forwarded unchanged; the response wrapper goes to finishSend
        // and a failure to showSendError, a path separate from the registration error.
        RetrofitHelper.getServiceAPI().sendCode(mobile, type, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (view != null) {
                            view.finishSend(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showSendError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
