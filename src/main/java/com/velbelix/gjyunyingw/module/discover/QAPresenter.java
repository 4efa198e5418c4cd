/*
 * Fetches a keyword search one page at a time and hands each page to an attached view. It uses the
 * same pattern as the reply presenter: the request runs on the io scheduler, results arrive on the
 * main thread, and callbacks are ignored once detachView has cleared the view.
 */
package com.velbelix.gjyunyingw.module.discover;

import com.velbelix.gjyunyingw.model.AllQABean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 答疑功能
 * */
public class QAPresenter implements QAContract.IQAPresenter {

    /**
     * Set by attachView and cleared by detachView; null means results are discarded.
     */
    private QAContract.IQAView view;

    @Override
    public void attachView(QAContract.IQAView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getData(boolean isRefresh, String keywords, int page) {
        RetrofitHelper.getServiceAPI()
                .getSuggestData(keywords, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllQABean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllQABean bean) {
                        if (view != null) {
                            // True sends the page to setData and false sends it to addData. The
                            // keywords and page only shape the request.
                            if (isRefresh) {
                                view.setData(bean);
                            } else {
                                view.addData(bean);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // toString yields the exception class name plus its message, not a
                            // user-facing string.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
