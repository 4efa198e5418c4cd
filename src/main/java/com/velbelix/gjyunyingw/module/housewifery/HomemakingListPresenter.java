/*
 * Fetches one page of homemaker listings through the shared Retrofit service and passes the result
 * to whichever view is attached. attachView and detachView set and clear the single view
 * reference. getData runs the request on the IO scheduler and delivers it on the Android main
 * thread. Every callback checks that the view is still attached before using it, so a response
 * that arrives after detachView is dropped. The isRefresh flag decides whether the page replaces
 * or extends what the view shows.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.model.KeepersBean;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

// 家政列表的Presenter层。
public class HomemakingListPresenter implements HomemakingListContract.IHomemakingListPresenter {

    /**
     * Null until attachView and again after detachView; the callbacks read it when the result
     * arrives, not when the request is made.
     */
    private HomemakingListContract.IHomemakingListView view;

    @Override
    public void attachView(HomemakingListContract.IHomemakingListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    // 获取家政人员列表数据。
    @Override
    public void getData(Map<String, String> map, boolean isRefresh) {
        RetrofitHelper.getServiceAPI()
                .getKeepersData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KeepersBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    @Override
                    public void onNext(KeepersBean bean) {
                        if (view != null) {
                            // A null entity is checked first, so it goes to showError with the
                            // server message whether or not this is a refresh.
                            if (bean.getEntity() == null) {
                                // 没有数据时显示返回的提示信息。
                                view.showError(bean.getMessage());
                            } else if (isRefresh) {
                                view.setData(bean);
                            } else {
                                view.addData(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures reach the view as the throwable's toString
                        // text, which is the class name followed by its message.
                        if (view != null) view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
