/*
 * Runs the three letter requests on the network service and hands each result to the attached
 * view. Every request subscribes on the IO scheduler and observes on the Android main thread, so
 * view callbacks run on the UI thread. getData routes a page to setLetterData or addLetterData by
 * its isRefresh flag; deleteData and bindingUser each report to their own callback, and a failure
 * in any of the three goes to showError. The view must be attached before results arrive, or they
 * are dropped.
 */
package com.velbelix.gjyunyingw.module.other;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.LetterBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// LetterPresenter 类，用于处理信件相关的逻辑
public class LetterPresenter implements LetterContract.ILetterPresenter {

    // 视图接口
    private LetterContract.ILetterView view;

    // 绑定视图
    @Override
    public void attachView(LetterContract.ILetterView view) {
        this.view = view;
    }

    // 解绑视图
    @Override
    public void detachView() {
        // After this, results still arriving are dropped by the null checks in each observer.
        view = null;
    }

    // 获取信件数据
    @Override
    public void getData(final boolean isRefresh, long userId, final int pageNum) {
        // pageNum is passed through unchanged; the presenter keeps no page state of its own and
        // leaves paging to the view.
        RetrofitHelper.getServiceAPI()
                .getLetterData(userId, pageNum)
                .subscribeOn(Schedulers.io())    // 在 IO 线程中执行订阅操作
                .observeOn(AndroidSchedulers.mainThread())    // 在主线程中观察结果
                .subscribe(new Observer<LetterBean>() {
                    // The Disposable is not kept, so a request still runs after detachView; only
                    // its result is discarded.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 订阅时触发的方法
                    }

                    @Override
                    public void onNext(LetterBean letterBean) {
                        if (view != null) {
                            // The caller's flag decides the callback: true for a refresh that
                            // replaces the list, false for a further page.
                            if (isRefresh) {
                                view.setLetterData(letterBean);    // 设置数据
                            } else {
                                view.addLetterData(letterBean);    // 添加数据
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The view receives the throwable's text; all three requests use this
                            // same path.
                            view.showError(e.toString());    // 处理错误
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 完成时触发的方法
                    }
                });
    }

    // 删除信件
    @Override
    public void deleteData(final long userId, long msgId) {
        // msgId is the letter id. The view decides which row to remove, not the response.
        RetrofitHelper.getServiceAPI()
                .deleteLetterData(userId, msgId)
                .subscribeOn(Schedulers.io())    // 在 IO 线程中执行订阅操作
                .observeOn(AndroidSchedulers.mainThread())    // 在主线程中观察结果
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 订阅时触发的方法
                    }

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        // The success flag is read by the view, not here; a response whose
                        // isSuccess is false still arrives through onNext.
                        if (view != null) {
                            view.showDeleteMessage(baseEntity);    // 显示删除消息
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(e.toString());    // 处理错误
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 完成时触发的方法
                    }
                });
    }

    // 绑定用户
    @Override
    public void bindingUser(long userId, String showname, long userBRID, long msgId, int passivityDecide) {
        // passivityDecide is forwarded as given; the activity passes 1 for accept and 2 for
        // reject.
        RetrofitHelper.getServiceAPI()
                .bindingUser(userId, showname, userBRID, msgId, passivityDecide)
                .subscribeOn(Schedulers.io())    // 在 IO 线程中执行订阅操作
                .observeOn(AndroidSchedulers.mainThread())    // 在主线程中观察结果
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 订阅时触发的方法
                    }

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (view != null) {
                            view.showBindMessage(baseEntity);    // 显示绑定消息
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(e.toString());    // 处理错误
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 完成时触发的方法
                    }
                });
    }
}
