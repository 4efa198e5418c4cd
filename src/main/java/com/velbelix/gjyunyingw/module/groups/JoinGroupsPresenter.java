/*
 * Requests one page of the given user's groups on an IO thread and hands the result to the
 * attached view on the main thread. Every successful response goes to setJoinGroupsData whatever
 * isRefresh says, and failures go to showError. Nothing is delivered after detachView.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.model.JoinGroupsBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JoinGroupsPresenter implements JoinGroupsContract.IJoinGroupsPresenter {

    /**
     * Null before attachView and after detachView; the callbacks check it before use.
     */
    private JoinGroupsContract.IJoinGroupsView view;

    @Override
    public void attachView(JoinGroupsContract.IJoinGroupsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getData(boolean isRefresh, long userId, int page) {

        RetrofitHelper.getServiceAPI()
                .getMyGroups(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JoinGroupsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JoinGroupsBean bean) {
                        if (view != null) {
                            view.setJoinGroupsData(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Passes the throwable's toString as the message.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
