/*
 * Runs the topic detail requests through RetrofitHelper's service API and passes each result to
 * the attached view. Every request does its network work on the io scheduler and delivers on the
 * Android main thread, so the view callbacks may touch widgets directly. Errors from all four
 * requests go to the same showError. The view must be attached before a result arrives; after
 * detachView, results are dropped.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.CommentBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TopicInfoPresenter implements TopicInfoContract.ITopicInfoPresenter {

    /**
     * Set by attachView and cleared by detachView; every callback checks it for null before use.
     */
    private TopicInfoContract.ITopicInfoView view;

    @Override
    public void attachView(TopicInfoContract.ITopicInfoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getCommentData(final boolean isRefresh, long juexiuId, int page) {
        // The page number is passed through unchanged; isRefresh only decides which view callback
        // gets the result, not what is requested.
        RetrofitHelper.getServiceAPI()
                .getCommentData(juexiuId, 0L, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentBean bean) {
                        if (view != null) {
                            // A refresh replaces the list through setCommentData; otherwise the
                            // page is appended by addCommentData.
                            if (isRefresh) {
                                view.setCommentData(bean);
                            } else {
                                view.addCommentData(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.toString() is passed on, but the activity shows its own fixed message
                        // instead.
                        if (view != null)
                            view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitComment(long juexiuId, long userId, String message) {
        RetrofitHelper.getServiceAPI()
                .submitComment(juexiuId, userId, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity bean) {
                        // The server result, success or not, goes to showCommentMessage, which
                        // decides what to show from isSuccess.
                        if (view != null)
                            view.showCommentMessage(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void praiseComment(long commentId) {
        // Only the comment id is sent; praising a comment carries no user id, unlike praiseTopic.
        RetrofitHelper.getServiceAPI()
                .praiseComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity bean) {
                        // The result goes to showPraiseComment, which relies on the pendingPraise
                        // and mPosition values the activity set at click time.
                        if (view != null)
                            view.showPraiseComment(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void praiseTopic(long juexiuId, long userId) {
        // Sends the topic and user ids; the activity reads the user id from the saved login just
        // before calling.
        RetrofitHelper.getServiceAPI()
                .praiseTopic(juexiuId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity bean) {
                        if (view != null)
                            view.showPraiseTopic(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
