/*
 * Fetches the created-groups or managed-groups list for an id through the shared service API. Each
 * request runs on the IO scheduler and delivers on the main thread. A success goes to
 * setCreateData or setManageData, and a failure goes to showError with the throwable's string.
 * Callbacks do nothing once detachView has cleared the view. Requests are never disposed, so
 * detaching does not cancel them.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.model.CreateGroupsBean;
import com.velbelix.gjyunyingw.model.ManageGroupsBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ManageGroupsPresenter implements ManageGroupsContract.IManageGroupsPresenter {

    /**
     * Set by attachView and cleared by detachView. The callbacks read it on the main thread.
     */
    private ManageGroupsContract.IManageGroupsView view ;

    @Override
    public void attachView(ManageGroupsContract.IManageGroupsView iManageGroupsView) {
        this.view = iManageGroupsView ;
    }

    @Override
    public void detachView() {
        this.view = null ;
    }

    @Override
    public void getCreateData(long id) {
        // The response is passed on whole and not checked here, so a null entity or a null list is
        // left for the view to handle.
        RetrofitHelper.getServiceAPI().getCreateGroups(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateGroupsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateGroupsBean response) {
                        // This null check drops a response that arrives after the fragment has
                        // detached, instead of calling a view that is gone.
                        if (view!=null){
                            view.setCreateData(response);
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
    public void getManageData(long id) {
        // This works like getCreateData and differs only in the endpoint and the response type,
        // which is ManageGroupsBean.
        RetrofitHelper.getServiceAPI().getManageGroups(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ManageGroupsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ManageGroupsBean response) {
                        if (view!=null){
                            view.setManageData(response);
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
