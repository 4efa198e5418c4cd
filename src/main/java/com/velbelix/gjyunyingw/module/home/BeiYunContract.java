/*
 * MVP contract for the home screen: the presenter fetches home and banner data and hands each
 * result to the view, which can also start and stop its refresh indicator; the presenter also runs
 * an update check and reads daily-change entries for a Context.
 */
package com.velbelix.gjyunyingw.module.home;

import android.app.Activity;
import android.content.Context;

import com.velbelix.gjyunyingw.base.BaseMvpView;
import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.mellaza.gjyyw.home.BannerItem;

import java.util.List;

public interface BeiYunContract {

    interface IBeiYunView extends BaseMvpView {
        void setGestationData(BaseObject<HomeBean> homeData);
        void setBannerData(List<BannerItem> items);

        void startRefresh();
        void stopRefresh();
    }

    interface IBeiYunPresenter extends BasePresenter<IBeiYunView> {
        void getData();

        void getUpdate(Activity activity);
        List<ChangeBean> getEverydayChange(Context context);
    }
}
