/*
 * Sends guidance changes to the server through RetrofitHelper's service and reports the replies to
 * an attached IGuidanceView. Each request runs on the RxJava io scheduler and delivers its result
 * on the Android main thread, so the view can update widgets directly. The view is kept between
 * attachView and detachView. Every callback checks it for null, so replies that arrive after
 * detach are dropped. Errors reach the view as the throwable's toString.
 */
package com.velbelix.gjyunyingw.module.guidance;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.RegUserBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.model.UserChidrenList;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GuidancePresenter implements GuidanceContract.IGuidancePresenter {

    /**
     * Non-null only between attachView and detachView.
     */
    private GuidanceContract.IGuidanceView view;

    @Override
    public void attachView(GuidanceContract.IGuidanceView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void updateUser(RegUserBean bean) {
        // Every RegUserBean field is passed as a separate argument, so empty child fields are
        // still sent as they are.
        RetrofitHelper.getServiceAPI()
                .updateUser(bean.getId(), bean.getNickname(), bean.getIs_children(),
                        bean.getIncubation_state(), bean.getAverage_menstrual_period(), bean.getLast_menstrual_perio(),
                        bean.getExpected_date_of_childbirth(), bean.getC_gender(), bean.getC_birthday(),
                        bean.getC_id(), bean.getC_name())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(User user) {
                        // A reply that arrives after detachView is dropped here rather than
                        // reaching a finished activity.
                        if(view != null){
                            view.updateFinish(user);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(view != null){
                            // Only the text of the throwable is forwarded.
                            // CalculateChildbirthActivity ignores it and shows its own message.
                            view.showError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void alterUserChild(long userId, long id, String c_name, String c_birthday,
                               int c_gender) {
        // Uses the same threading and null-checked delivery as updateUser, and passes the child's
        // fields through unchanged.
        RetrofitHelper.getServiceAPI()
                .alterUserChild(userId, id, c_name, c_birthday, c_gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<UserChidrenList>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseEntity<UserChidrenList> userChidrenList) {
                        // Drops the result if the view has already been detached.
                        if(view != null){
                            view.alterChildResult(userChidrenList);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(view != null){
                            view.showError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
