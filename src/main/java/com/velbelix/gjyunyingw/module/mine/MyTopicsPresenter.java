/*
 * Fetches one page of MyTopicBean data for a user from the Retrofit service and passes it to the
 * attached view. The call runs on the io scheduler and is observed on the Android main thread, so
 * the view callbacks can touch widgets. The refresh flag routes the answer to setMyTopicsData or
 * addMyTopicsData. The view is held between attachView and detachView and checked for null in each
 * callback.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.model.MyTopicBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyTopicsPresenter implements MyTopicsContract.IMyTopicsPresenter {
    private MyTopicsContract.IMyTopicsView view;

    @Override
    public void getMyTopicsData(final boolean refresh, long userId, int page) {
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
                        // An answer that arrives after detachView is dropped.
                        if (view != null) {
                            if (refresh) {
                                view.setMyTopicsData(myTopicBean);
                            } else {
                                view.addMyTopicsData(myTopicBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Passes the Throwable's text. MyTopicsActivity shows a fixed string
                            // instead.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void attachView(MyTopicsContract.IMyTopicsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
