/*
 * Fetches one page of search results and hands it to the attached view. The request runs on the IO
 * scheduler and the callbacks run on the Android main thread, so view methods are called on the UI
 * thread. attachView must be called before getData for results to reach a view. After detachView,
 * results and errors are dropped.
 */
package com.velbelix.gjyunyingw.module.home;

import com.velbelix.gjyunyingw.model.SearchBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter implements SearchContract.ISearchPresenter {

    private SearchContract.ISearchView view;

    @Override
    public void attachView(SearchContract.ISearchView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getData(boolean isRefresh, String content, int page) {
        // The Disposable from onSubscribe is not kept, so detachView does not stop a request in
        // flight. The view null checks below keep late callbacks off a closed screen.
        RetrofitHelper.getServiceAPI().homeSearch(content, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SearchBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchBean searchBean) {
                if (view != null) {
                    // The flag captured from the call decides where the page goes: true replaces
                    // the list, false appends to it.
                    if (isRefresh) {
                        view.setSearchData(searchBean);
                    } else {
                        view.addSearchData(searchBean);
                    }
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
