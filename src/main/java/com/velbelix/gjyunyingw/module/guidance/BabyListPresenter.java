/*
 * Runs the two child-list requests through RetrofitHelper's service API, doing the network work on
 * RxJava's io scheduler and delivering results on the Android main thread. Each response or error
 * is forwarded to the attached view, with showError receiving the Throwable's toString. The view
 * is held in one field set by attachView and cleared by detachView; every callback checks it for
 * null, so a response that arrives after detachView is dropped.
 */
package com.velbelix.gjyunyingw.module.guidance;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.ChildBeanList;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BabyListPresenter implements BabyListContract.IBabyListPresenter {

    private BabyListContract.IBabyListView view;

    @Override
    public void attachView(BabyListContract.IBabyListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getUserChild(long id) {
        RetrofitHelper.getServiceAPI()
                .getUserChild(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<ChildBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<ChildBeanList> entity) {
                        if (view != null) {
                            view.userChildResult(entity);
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
    public void delUserChild(long userId, List<Long> idList) {
        // Same scheduling and null-checked delivery as getUserChild; the id list is passed to the
        // service call as given, and the activity only calls this when the list is non-empty.
        RetrofitHelper.getServiceAPI()
                .delUserChild(userId,idList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if (view != null) {
                            view.delChildResult(entity);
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
