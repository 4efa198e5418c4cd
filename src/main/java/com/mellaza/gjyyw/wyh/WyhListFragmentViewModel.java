/*
 * Loads a committee list from one of two remote endpoints and publishes it to observers through
 * LiveData. request picks the endpoint by type, runs the call on an IO thread and delivers the
 * result on the main thread. committeeList keeps the latest list, or null after a failure.
 * Subscriptions collect in a CompositeDisposable that onCleared clears, so pending calls stop
 * delivering once the ViewModel ends.
 */
package com.mellaza.gjyyw.wyh;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WyhListFragmentViewModel extends AndroidViewModel {
    private MutableLiveData<List<CommitteeBean>> committeeList=new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public WyhListFragmentViewModel(Application application) {
        super(application);
    }

    public LiveData<List<CommitteeBean>> getCommitteeList() {
        return committeeList;
    }

    public void request(int type,String committeeId) {
        Single<CommitteeListResponse> observable;
        // A type of 0 selects the council list; any other value, such as 1 or -1, selects the
        // member list.
        if(type ==0){
            observable = RetrofitHelper.getServiceAPI().getCouncilList(committeeId);
        }else{
            observable= RetrofitHelper.getServiceAPI().getMemberList(committeeId);
        }
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommitteeListResponse>() {
                    @Override
                    public void accept(CommitteeListResponse response) throws Exception {
                        // Both endpoints return the same response type, so the member list is also
                        // read from councliList.
                        committeeList.setValue(response.councliList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Observers must handle null, which marks a failure, as distinct from an
                        // empty list.
                        committeeList.setValue(null);
                    }
                }));

    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
