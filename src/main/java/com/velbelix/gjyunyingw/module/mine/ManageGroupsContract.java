/*
 * Pairs a groups view that takes created-group and managed-group responses with a presenter that
 * fetches either list by a long id; both build on the app's base view and base presenter.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.CreateGroupsBean;
import com.velbelix.gjyunyingw.model.ManageGroupsBean;

public interface ManageGroupsContract {
    interface IManageGroupsView extends BaseView{

        void setCreateData(CreateGroupsBean response);

        void setManageData(ManageGroupsBean response);
    }
    interface IManageGroupsPresenter extends BasePresenter<IManageGroupsView>{

        void getCreateData(long id);

        void getManageData(long id);
    }
}
