/*
 * Runs the two password-reset requests through RetrofitHelper's service API and passes each result
 * to the attached view. Requests are subscribed on the io scheduler and observed on the Android
 * main thread, so view callbacks may touch widgets. The view reference is set by attachView and
 * cleared by detachView. Every callback checks it for null, so results that arrive after detach
 * are dropped.
 */
package com.velbelix.gjyunyingw.module.register;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPWPresenter implements ForgetPWContract.IForgetPWPresenter {
    /**
     * Null before attachView and after detachView.
     */
    private ForgetPWContract.IForgetPWView view;

    @Override
    public void attachView(ForgetPWContract.IForgetPWView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void sendCode(String phone, String whereType, String code) {
        RetrofitHelper.getServiceAPI().sendCode(phone, whereType, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (view != null) {
                            // Both success and server-side failure arrive here; the view decides
                            // by entity.isSuccess().
                            view.finishSend(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Network or parsing errors reach showSendError as the exception's
                            // toString text, so the view can reset its countdown.
                            view.showSendError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updatePW(String phone, String authCode, String pwd) {
        RetrofitHelper.getServiceAPI().forgetPwd(phone, authCode, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (view != null) {
                            view.showMessage(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Update errors go to showError, which in ForgetPWActivity does not
                            // show this text.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
