/*
 * Loads one page of ratings for a keeper and level, then passes it to the attached view. The
 * request runs on the IO scheduler and the callbacks run on the Android main thread. isRefresh
 * routes the result to setEvaluationData or addEvaluationData. After detachView, results and
 * errors are dropped by the null checks.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.model.EvaluateListBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EvaluationPresenter implements EvaluationContract.IEvaluationPresenter {
    private EvaluationContract.IEvaluationView view;

    @Override
    public void attachView(EvaluationContract.IEvaluationView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getEvaluationData(boolean isRefresh, long keeperId, String pariseLevel, String page) {
        // The Disposable is not kept, so detachView does not cancel a request already running. The
        // view null checks are what keep late callbacks away from a closed screen.
        RetrofitHelper.getServiceAPI().getEvaluationData(keeperId, pariseLevel, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EvaluateListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EvaluateListBean evaluateListBean) {
                if (view != null) {
                    // The captured flag decides the branch: true replaces the list, false appends
                    // to it.
                    if (isRefresh) {
                        view.setEvaluationData(evaluateListBean);
                    } else {
                        view.addEvaluationData(evaluateListBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // Sends the throwable's toString. The activity's showError only stops its
                    // indicators and dialog.
                    view.showError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
