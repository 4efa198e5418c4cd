/*
 * Sends a new question to the server and reports the result to whichever view is attached.
 * submitData runs the request on the IO scheduler and delivers it on the Android main thread.
 * onNext passes the response entity to the view, and onError passes the exception text. attachView
 * and detachView set the one view field that both callbacks read, and each callback checks it for
 * null, so a reply that arrives after detachView is dropped.
 */
package com.velbelix.gjyunyingw.module.discover;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IAskPresenter implements IAskContract.IIAskPresenter {

    private IAskContract.IIAskView view;

    @Override
    public void attachView(IAskContract.IIAskView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void submitData(long userId, String title, String content, int tagId, int sugTag) {
        // Only onNext and onError reach the view; onSubscribe and onComplete are left empty.
        RetrofitHelper.getServiceAPI()
                .submitQData(userId, title, content, tagId, sugTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        if (view != null)
                            view.showMessage(stringBaseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
