/*
 * Fetches one page of QABean data for a user and type from the Retrofit service and passes it to
 * the attached view. The request runs on the io scheduler and its result arrives on the Android
 * main thread. There, the refresh flag chooses between replacing the items (setData) and appending
 * them (addData). The view is held from attachView to detachView and is checked for null in each
 * callback.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.model.QABean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyQAPresenter implements MyQAContract.IMyQAPresenter {
    private MyQAContract.IMyQAView view;

    @Override
    public void attachView(MyQAContract.IMyQAView view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    @Override
    public void getData(final boolean refresh,long userId, int page,String type) {
        RetrofitHelper.getServiceAPI()
                .getQAData(userId,page,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QABean>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(QABean qaBean) {
                        // A result that arrives after detachView is dropped rather than delivered.
                        if (view!=null){
                            if (refresh){
                                view.setData(qaBean);
                            }else {
                                view.addData(qaBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view!=null){
                            // Passes the Throwable's text. MyQAFragment shows a fixed string
                            // instead.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }
}
