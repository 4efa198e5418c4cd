/*
 * Sends join and exit requests for a user and a group and reports each server reply to an attached
 * view. Both methods build the same chain: the call runs on the io scheduler, is observed on the
 * Android main thread, and its single BaseEntity goes to a separate view method for each action.
 * The view field set by attachView is shared by both requests. detachView nulls it, and any
 * pending responses then go nowhere. Errors from either call share showError.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 乖乖怪团用户社团中加入或退出功能逻辑
 * */
public class GroupInfoPresenter implements GroupsInfoContract.IGroupPresenter {

    /**
     * Shared by joinGroup and exitGroup; null outside the attach/detach window.
     */
    private GroupsInfoContract.IGroupView view;

    @Override
    public void attachView(GroupsInfoContract.IGroupView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void joinGroup(long userId, long groupId) {

        // userId and groupId are passed straight through in parameter order with no checks.
        RetrofitHelper.getServiceAPI()
                .joinGroup(userId,groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if (view != null) {
                            // Both actions return a BaseEntity, so separate view methods are the
                            // only way the view can tell a join reply from an exit reply.
                            view.showJoinMessage(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Errors from both actions arrive here as the exception's toString
                            // text, so the view cannot tell which request failed.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void exitGroup(long userId, long groupId) {

        RetrofitHelper.getServiceAPI()
                .exitGroup(userId,groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if (view != null) {
                            view.showExitMessage(entity);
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
