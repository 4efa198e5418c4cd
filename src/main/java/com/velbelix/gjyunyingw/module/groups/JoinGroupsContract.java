/*
 * Sets the contract for the joined-groups screen: the presenter loads a page of groups for a user
 * id, and the view receives results that replace or append.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.JoinGroupsBean;

public interface JoinGroupsContract {

    interface IJoinGroupsView extends BaseView {

        void setJoinGroupsData(JoinGroupsBean bean);
        void addJoinGroupsData(JoinGroupsBean bean);
    }

    interface IJoinGroupsPresenter extends BasePresenter<IJoinGroupsView> {

        void getData(boolean isRefresh,long userId, int page);
    }
}
