/*
 * Loads article pages over the network and hands each reply to the attached view. getData picks
 * the request by type, runs it on the IO scheduler and delivers the result on the main thread.
 * Refresh replies go to setArticlesData and load-more replies go to addArticlesData. The view is
 * held only between attachView and detachView, and replies or errors that arrive while no view is
 * attached are dropped.
 */
package com.velbelix.gjyunyingw.module.other;

import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 美文、政策、大事纪presenter类
 */
public class ArticlesPresenter implements ArticlesContract.IArticlesPresenter {

    private ArticlesContract.IArticlesView view;

    @Override
    public void attachView(ArticlesContract.IArticlesView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getData(final boolean isRefresh, int type, long id, int page) {
        Observable<BaseObject<ArticlesBean>> observable = null;
        // Types 0 and 3 query by label id and page; types 1 and 2 send only the page number, so id
        // has no effect for them.
        if (type == ArticlesContract.isArticles || type == ArticlesContract.isFangyi) {
            observable = RetrofitHelper.getServiceAPI().getArticlesData(id, page);
        } else if (type == ArticlesContract.isDsj) {
            observable = RetrofitHelper.getServiceAPI().getDsjList(page);
        } else if (type == ArticlesContract.isZcwj) {
            observable = RetrofitHelper.getServiceAPI().getZcwjList(page);
        }
        // The Disposable is not kept, so a request that is in flight after detachView still runs,
        // and its result is dropped by the null checks below.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObject<ArticlesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObject<ArticlesBean> objectBaseObject) {
                        if (view != null) {
                            // isRefresh is captured when getData is called, so each reply goes to
                            // the handler that matches the request that started it.
                            if (isRefresh) {
                                view.setArticlesData(objectBaseObject);
                            } else {
                                view.addArticlesData(objectBaseObject);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The text passed is e.toString(); ArticlesFragment.showError ignores
                            // it and shows its own fixed message.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
