/*
 * Pairs the keeper-list screen with its presenter: getData takes the request parameters and a
 * refresh flag, and the view takes a replacing result through setData and an appended page through
 * addData.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.KeepersBean;

import java.util.Map;

public interface HomemakingListContract {
    interface IHomemakingListView extends BaseView {
        void setData(KeepersBean keepersBean);
        void addData(KeepersBean keepersBean);
    }

    interface IHomemakingListPresenter extends BasePresenter<IHomemakingListView> {
        void getData(Map<String, String> map, boolean isRefresh);
    }
}
