/*
 * Sends a new topic for a group to the server and reports the outcome to the attached view.
 * submitData runs the request on an I/O thread and delivers callbacks on the main thread. The
 * reply goes to showMessage whether or not it reports success, and a transport error goes to
 * showError. attachView must come before submitData for results to be delivered.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PublishTopicPresenter implements PublishTopicContract.IPublishTopicPresenter {

    /**
     * Set by attachView and cleared by detachView. The callbacks check it, so a reply that arrives
     * after the screen is gone is dropped.
     */
    private PublishTopicContract.IPublishTopicView view;

    @Override
    public void attachView(PublishTopicContract.IPublishTopicView iPublishTopicView) {
        this.view = iPublishTopicView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }


    @Override
    public void submitData(long userId, long groupId, String title, String content) {
        RetrofitHelper.getServiceAPI()
                .publishTopic(userId, groupId, title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (view != null) {
                            // Even an unsuccessful reply arrives here, and the view checks
                            // isSuccess itself.
                            view.showMessage(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            // The throwable's text is sent, but the publish screen shows a fixed
                            // message instead.
                            view.showError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
