/*
 * Sends a create-order request and forwards its outcome to the attached view. createOrder calls
 * the service API with the given map, runs the request on the io scheduler and delivers it on the
 * Android main thread. The result goes to createResult, and a failure goes to showError. Every
 * callback checks for an attached view first, so a response that arrives after detachView is
 * dropped.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReservationPresenter implements ReservationContract.IReservationPresenter {


    /**
     * Set by attachView and cleared by detachView; the callbacks read it when the response
     * arrives, not when the request starts.
     */
    private ReservationContract.IReservationView view;

    @Override
    public void attachView(ReservationContract.IReservationView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void createOrder(Map<String, String> map) {

        // The map goes to the API as given, and nothing is added or checked here, so all required
        // keys must already be set by the caller.
        RetrofitHelper.getServiceAPI()
                .createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Guards against the screen having detached while the request was still in
                        // flight.
                        if (view != null) {
                            view.createResult(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Passes e.toString(), so the message the user sees includes the
                            // exception class name along with its message.
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
