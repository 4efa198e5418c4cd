/*
 * Loads a paged list of replies for one item and submits new replies, passing each result to an
 * attached view. Both requests come from RetrofitHelper.getServiceAPI(), run on the io scheduler
 * and deliver on the Android main thread, so view methods are only called on the UI thread. The
 * view field is the only shared state. attachView must come before a request for its result to be
 * shown, and after detachView any late response or error is dropped by the null checks.
 */
package com.velbelix.gjyunyingw.module.discover;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.ReplyListBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 问答反馈详情功能
 * */
public class QAInfoPresenter implements QAInfoContract.IQAInfoPresenter {

    /**
     * Null until attachView and again after detachView; every callback checks it before use, so a
     * response that arrives after the screen has gone does nothing.
     */
    private QAInfoContract.IQAInfoView view;

    @Override
    public void attachView(QAInfoContract.IQAInfoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getData(boolean isRefresh, long id, long userId, int page) {
        RetrofitHelper.getServiceAPI()
                .getAListData(id, userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReplyListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReplyListBean bean) {
                        if (view != null) {
                            // isRefresh picks which view method receives the page: setData when
                            // true, addData when false. The page number itself is only sent with
                            // the request and is never checked here.
                            if (isRefresh) {
                                view.setData(bean);
                            } else {
                                view.addData(bean);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The view gets the Throwable's toString text, which is the exception
                            // class name followed by its message.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitData(long parentId, String content, long suggestId, long userId) {
        RetrofitHelper.getServiceAPI()
                .submitAData(parentId, content, suggestId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if (view != null) {
                            // The BaseEntity is handed on without being read, so the view alone
                            // decides what the server reply means.
                            view.showSubMessage(entity);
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
