/*
 * Loads the green-channel company list for a type and publishes it as LiveData for ListFragment.
 * request runs the Retrofit call on the IO scheduler and delivers on the main thread. It posts the
 * response's greenCompanyList on success, and null when the response is not successful or the call
 * errors. Pending calls are disposed when the model is cleared.
 */
package com.mellaza.gjyyw.greenpath;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ListFragmentViewModel extends AndroidViewModel {
   /**
    * Null means either failure path, so observers cannot tell an unsuccessful response from a
    * network error.
    */
   private MutableLiveData<List<Map>> resultList  = new MutableLiveData();
    private final CompositeDisposable disposables = new CompositeDisposable();
    public ListFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Map>> getResultList() {
        return resultList;
    }

    public void request(String type) {
        // Each call adds a new subscription without cancelling earlier ones, so when requests
        // overlap, whichever finishes last sets the value.
        disposables.add(RetrofitHelper.getServiceAPI().getGreenCompanyList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GreenCompanyResponse>() {
                    @Override
                    public void accept(GreenCompanyResponse r) throws Exception {
                            if(r.success) {
                                // setValue is legal here only because of the observeOn(mainThread)
                                // above; from the IO thread it would throw.
                                resultList.setValue(r.entity.greenCompanyList);
                            } else {
                                resultList.setValue(null);
                            }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are logged and turned into a null list rather than rethrown, so
                        // the subscription never crashes the app.
                        throwable.printStackTrace();
                        resultList.setValue(null);
                    }
                }));

    }

    @Override
    protected void onCleared() {
        // Disposing the pending calls stops their callbacks from writing to LiveData after the
        // owner is gone.
        disposables.clear();
        super.onCleared();
    }
}
