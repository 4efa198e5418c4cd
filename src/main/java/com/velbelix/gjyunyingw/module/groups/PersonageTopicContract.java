/*
 * Defines the two sides of the topic-list screen. The presenter's getData fetches one page, and
 * the view receives it through setTopicData after a refresh or addTopicData after a load-more.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.MyTopicBean;

public interface PersonageTopicContract {

    interface IPersonageTopicView extends BaseView {
        void setTopicData(MyTopicBean myTopicBean);

        void addTopicData(MyTopicBean myTopicBean);
    }

    interface IPersonageTopicPresenter extends BasePresenter<IPersonageTopicView> {
        void getData(boolean isRefresh,long userId, int page);
    }
}
