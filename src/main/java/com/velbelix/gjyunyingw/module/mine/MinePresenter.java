/*
 * Runs the mine screen's network calls through RetrofitHelper's service and hands each reply to
 * the attached IMineView. Every method follows one pattern: it subscribes on the io scheduler and
 * delivers on the Android main thread. A success goes to the view method matched to that call, and
 * any failure goes to showError as e.toString(). attachView must come first for results to be
 * shown. After detachView the null checks drop late results, since the Disposable from onSubscribe
 * is not kept and the request keeps running.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.model.AvatarBean;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindingState;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter implements MineContract.IMinePresenter {

    /**
     * Read inside each observer on the main thread; null means no view is attached, and results
     * are discarded.
     */
    private MineContract.IMineView view;

    @Override
    public void attachView(MineContract.IMineView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getBindingState(long userId) {
        // Fetches the binding state for userId; the BindingState received goes to showState.
        RetrofitHelper.getServiceAPI().getBindingState(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindingState>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindingState bindingState) {
                        if (view != null) {
                            view.showState(bindingState);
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

    @Override
    public void updateNicName(long userId, String name) {
        // Sends the new name; the reply reaches showNicMsg as a raw BaseEntity with no type
        // argument.
        RetrofitHelper.getServiceAPI().updateNickName(userId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if (view != null) {
                            view.showNicMsg(entity);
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
     * userId and avatar are passed straight to updateAvatar; the reply, wrapping an AvatarBean,
     * goes to showAvatarMsg.
     */
    @Override
    public void uploadAvatar(String userId, String avatar) {
        RetrofitHelper.getServiceAPI().updateAvatar(userId,avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<AvatarBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<AvatarBean> entity) {
                        if (view != null) {
                            view.showAvatarMsg(entity);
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

    @Override
    public void loginUser(String account, String pwd) {
        // Sends account and password as given. The returned User goes to showMessage, and a failed
        // request, network errors included, goes to showError.
        RetrofitHelper.getServiceAPI().login(account, pwd)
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
                            // e.toString() gives the exception's class name followed by its
                            // message, not just the message.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
