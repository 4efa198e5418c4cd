/*
 * Fetches one page of a user's topics over the network and hands the result to the attached view.
 * getData runs the request on an I/O thread and delivers on the main thread. It routes each
 * response by isRefresh to setTopicData or addTopicData, and any error to showError. attachView
 * must come before getData for results to reach anyone.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.model.MyTopicBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PersonageTopicPresenter implements PersonageTopicContract.IPersonageTopicPresenter {

    /**
     * Null before attachView and after detachView. Each callback checks it, so a response that
     * arrives after the screen is gone is dropped.
     */
    private PersonageTopicContract.IPersonageTopicView view;

    @Override
    public void attachView(PersonageTopicContract.IPersonageTopicView iPersonageTopicView) {
        this.view = iPersonageTopicView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getData(boolean isRefresh,long userId, int page) {
        RetrofitHelper.getServiceAPI()
                .getMyTopics(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyTopicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyTopicBean myTopicBean) {
                        if (view != null) {
                           // The flag passed in by the caller decides whether the page replaces
                           // the list or is appended to it.
                           if (isRefresh){
                               view.setTopicData(myTopicBean);
                           }else {
                               view.addTopicData(myTopicBean);
                           }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            // Sends the throwable's text. The topic screen ignores it and shows
                            // its own message.
                            view.showError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
