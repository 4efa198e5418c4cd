/*
 * Runs the binding screen's network requests through RetrofitHelper's service API and hands each
 * result to the attached IBindingView. Every method follows one pattern: the request runs on the
 * RxJava io scheduler and its result is delivered on the Android main thread. onNext forwards the
 * result to the matching show method, and onError passes the throwable's text to showError. The
 * view reference is the only shared state: a result that arrives before attachView or after
 * detachView is dropped.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindUserBean;
import com.velbelix.gjyunyingw.model.BindingState;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindingPresenter implements BindingContract.IBindingPresenter {

    /**
     * Set by attachView and cleared by detachView. Every callback reads it on the main thread and
     * skips the view when it is null.
     */
    private BindingContract.IBindingView view;

    @Override
    public void attachView(BindingContract.IBindingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * id is sent as is, and the returned BindingState goes to showState.
     */
    @Override
    public void getBindingState(long id) {
        // subscribeOn moves the call off the main thread, and observeOn brings the callbacks back
        // to it, so the view is only touched from the main thread.
        RetrofitHelper.getServiceAPI()
                .getBindingState(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindingState>() {

                    // The Disposable is not stored, so detachView does not cancel a running
                    // request. The null checks below keep its result away from a detached view.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindingState baseEntity) {
                        if (null != view) {
                            view.showState(baseEntity);
                        }
                    }

                    // Only e.toString() reaches the view, that is the exception's class name plus
                    // its message.
                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showError(e.toString());
                        }
                    }

                    // Completion needs no handling, since all view work happens in onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void searchUser(String mobile) {
        // mobile goes to the service unchanged, and an empty or null value is not filtered here.
        RetrofitHelper.getServiceAPI()
                .searchUser(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindUserBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindUserBean baseEntity) {
                        if (null != view) {
                            view.showSearch(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs in with the given mobile and password and passes the returned User to showMessage
     * without checking its content here.
     */
    @Override
    public void loginUser(String mobile, String password) {
        RetrofitHelper.getServiceAPI()
                .login(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User baseEntity) {
                        if (view != null) {
                            view.showMessage(baseEntity);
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

    /**
     * Sends a binding request from userId to receiveId with the free-text content. The service's
     * BaseEntity reply goes to showSendBind.
     */
    @Override
    public void sendBinding(long userId, long receiveId, String content) {
        RetrofitHelper.getServiceAPI()
                .sendBinding(userId, receiveId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (null != view) {
                            view.showSendBind(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The reply for userId and receiveId goes to showUnbind, and a failure takes the same
     * showError path as every other request.
     */
    @Override
    public void unBinding(long userId, long receiveId) {
        RetrofitHelper.getServiceAPI()
                .unBinding(userId, receiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (null != view) {
                            view.showUnbind(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showError(e.toString());
                        }
                    }

                    // As in the other requests, completion is ignored.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
