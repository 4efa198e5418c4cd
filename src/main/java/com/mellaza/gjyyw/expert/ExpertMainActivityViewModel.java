/*
 * Holds the expert list as LiveData for a screen to observe. requestExpertList fetches the list
 * through the Retrofit service on an io thread and handles the response on the main thread. It
 * publishes the entity only when the response reports success, and an error is only printed,
 * leaving the last value in place.
 */
package com.mellaza.gjyyw.expert;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.mellaza.gjyyw.home.ExpertBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExpertMainActivityViewModel extends AndroidViewModel {

  /**
   * This has no value until the first successful response arrives.
   */
  private MutableLiveData<List<ExpertBean>> expertBeanList = new MutableLiveData<>();

  public ExpertMainActivityViewModel(Application application) {
    super(application);
  }

  public LiveData<List<ExpertBean>> getExpertBeanList() {
    return expertBeanList;
  }

  /**
   * Each call starts a new request and subscription.
   */
  public void requestExpertList() {
    RetrofitHelper.getServiceAPI()
        .getExpertList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseEntity<List<ExpertBean>>>() {
          @Override public void accept(BaseEntity<List<ExpertBean>> baseEntity) throws Exception {
            if (baseEntity.isSuccess()) {
              // setValue is allowed here because observeOn has moved delivery to the main thread.
              expertBeanList.setValue(baseEntity.getEntity());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            // A failure leaves expertBeanList unchanged, so observers see no update.
            throwable.printStackTrace();
          }
        });
  }
}
