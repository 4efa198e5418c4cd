/*
 * Runs the scan screen's two server calls on the io scheduler and reports to the attached view on
 * the main thread. qrCodeBinding feeds showBindingMsg and loginUser feeds showMessage, and any
 * failure goes to showError. The view reference is the only state, and while it is null responses
 * are dropped.
 */
package com.velbelix.gjyunyingw.module.scaner;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScanerPresenter implements ScanerContract.IScanerPresenter {
    /**
     * Null before attachView and after detachView.
     */
    private ScanerContract.IScanerView view;

    @Override
    public void attachView(ScanerContract.IScanerView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void qrCodeBinding(long mUserid, long qrCode) {
        // Both ids go out as longs; the activity has already checked that the scanned text is a
        // number of at most 18 digits.
        RetrofitHelper.getServiceAPI().qrCodeBinding(mUserid, qrCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if (view != null) {
                            view.showBindingMsg(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shared error path: ScanerActivity closes its dialog and finishes on it.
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
    public void loginUser(String name, String pass) {
        // Name and password are passed to the login endpoint as given.
        RetrofitHelper.getServiceAPI().login(name, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User user) {
                        if (view != null) {
                            view.showMessage(user);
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
