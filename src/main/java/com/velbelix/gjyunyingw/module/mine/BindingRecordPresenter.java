/*
 * Sends three kinds of account requests through the shared service API: loading binding records,
 * answering a bind request, and logging in. Each call runs on the RxJava IO scheduler and delivers
 * its result on the Android main thread. The presenter keeps one view, which attachView sets and
 * detachView clears. Every success and error callback checks that view for null, so a result that
 * arrives after detach is dropped. The Disposable given to onSubscribe is never stored, so
 * detachView does not stop a request already sent; it only discards that request's result.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindRecordBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindingRecordPresenter implements BindingRecordContract.IBindingRecordPresenter {
    /**
     * Holds the view between attachView and detachView, and is null outside that span. It is read
     * only inside the callbacks, which observeOn moves to the main thread.
     */
    private BindingRecordContract.IBindingRecordView view ;

    @Override
    public void attachView(BindingRecordContract.IBindingRecordView iBindingRecordView) {
        this.view = iBindingRecordView ;
    }

    @Override
    public void detachView() {
        this.view = null ;
    }

    @Override
    public void getBindingRecord(long userId){
        // The whole response entity goes to the view as it is, so the view must check its status
        // and payload itself.
        RetrofitHelper.getServiceAPI().getBindRecord(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<BindRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<BindRecordBean> bindRecordBeanBaseEntity) {
                        // The request can finish after the screen has detached. Without this null
                        // check the callback would throw a NullPointerException.
                        if (view!=null){
                            view.showRecord(bindRecordBeanBaseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view!=null){
                            // The string from Throwable.toString holds the exception class name
                            // and its message, if there is one, rather than a message meant for
                            // users.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindingUser(long userId, String mobile, long bindRecordId, long messageId, int applyStatus) {
        // All five arguments go to the service unchanged. applyStatus is not checked or
        // interpreted here.
        RetrofitHelper.getServiceAPI().bindingUser(userId,mobile,bindRecordId,messageId,applyStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> s) {
                        if (view!=null){
                            // The BaseEntity<String> goes to the view unread, so the view decides
                            // whether the bind succeeded.
                            view.showBindMessage(s);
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
    public void loginUser(String username, String password) {
        // Unlike the other two calls, this response is a plain User and not a BaseEntity, so the
        // view gets the user object directly.
        RetrofitHelper.getServiceAPI().login(username,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User user) {
                        if (view!=null){
                            view.showMessage(user);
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
