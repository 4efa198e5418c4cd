/*
 * Loads the filter-condition list on each getConditionData call and hands it to the attached view.
 * The request runs on the IO scheduler and its result is delivered on the main thread. Both result
 * callbacks check the view reference that attachView sets and detachView clears, so a response
 * that arrives after detaching is ignored rather than reaching a destroyed view.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// 家政的Presenter层。
public class HomemakingPresenter implements HomemakingContract.IHomemakingPresenter {

    private HomemakingContract.IHomemakingView view;

    @Override
    public void attachView(HomemakingContract.IHomemakingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getConditionData() {
        // 获取筛选条件列表数据。
        RetrofitHelper.getServiceAPI()
                .getConditionData()
                .subscribeOn(Schedulers.io())
                // 在分发给Observer时，切换到主线程。
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConditionBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    @Override
                    public void onNext(ConditionBean bean) {
                        // The whole ConditionBean is passed through unchanged; this class does no
                        // filtering or validation.
                        if (view != null) view.setConditionData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view as the throwable's toString text, not a
                        // user-facing message.
                        if (view != null) view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
