/*
 * Groups two view and presenter pairs: IGroupView and IGroupPresenter carry joining and leaving a
 * group for the activity, and IGroupsInfoView and IGroupsInfoPresenter carry paged topic loading
 * for each tab's fragment.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.GroupsInfoBean;

public interface GroupsInfoContract {
    interface IGroupView extends BaseView {
        void showJoinMessage(BaseEntity entity);
        void showExitMessage(BaseEntity entity);
    }
    interface IGroupPresenter extends BasePresenter<IGroupView> {
        void joinGroup(long userId, long groupId);
        void exitGroup(long userId, long groupId);
    }
    interface IGroupsInfoView extends BaseView {
        void setGroupsData(GroupsInfoBean groupsInfoBean);
        void addGroupsData(GroupsInfoBean groupsInfoBean);
    }

    interface IGroupsInfoPresenter extends BasePresenter<IGroupsInfoView> {
        /**
         * type is the string each fragment received from its arguments.
         */
        void getData(boolean isRefresh, long userId, int page, long groupId ,String type);
    }
}
