/*
 * MVP contract for a gestation screen. The view takes home data through setGestationData or
 * addGestationData and controls its refresh indicator. The presenter loads data with a refresh
 * flag, runs an update check, and supplies Integer values from getFetusImage and daily-change
 * entries.
 */
package com.velbelix.gjyunyingw.module.home;

import android.app.Activity;
import android.content.Context;

import com.velbelix.gjyunyingw.base.BaseMvpView;
import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.model.HomeBean;

import java.util.List;

public interface GestationContract {

    interface IGestationView extends BaseMvpView {
        void setGestationData(BaseObject<HomeBean> homeData);

        void addGestationData(BaseObject<HomeBean> homeData);

        void startRefresh();

        void stopRefresh();
    }

    interface IGestationPresenter extends BasePresenter<IGestationView> {
        void getData(boolean isRefresh);

        void getUpdate(Activity activity);

        List<Integer> getFetusImage();

        List<ChangeBean> getEverydayChange(Context context);
    }
}
