/*
 * Loads topic list pages for an IGroupsInfoView from the network API: the request runs on the io
 * scheduler and its result is delivered on the Android main thread, then routed to setGroupsData
 * for a refresh or addGroupsData for a load-more. The view is held between attachView and
 * detachView, and each callback checks it for null, so a response arriving after detach is
 * dropped.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.model.GroupsInfoBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupsInfoPresenter implements GroupsInfoContract.IGroupsInfoPresenter {

    private GroupsInfoContract.IGroupsInfoView view;

    @Override
    public void attachView(GroupsInfoContract.IGroupsInfoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getData(final boolean isRefresh, long userId, int page, long groupId, String type) {
        RetrofitHelper.getServiceAPI().getGroupsInfoData(userId, page, groupId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupsInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupsInfoBean groupsInfoBean) {
                        if (view != null){
                            if (isRefresh){
                                view.setGroupsData(groupsInfoBean);
                            }else {
                                view.addGroupsData(groupsInfoBean);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null){
                            // Passes the throwable's toString as the message; the fragment's
                            // showError ignores it and shows a fixed string.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
