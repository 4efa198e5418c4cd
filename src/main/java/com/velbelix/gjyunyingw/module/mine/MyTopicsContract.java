/*
 * Declares the view callbacks that replace or append a page of MyTopicBean data, and the presenter
 * call that fetches a page for a user with a flag saying which of the two should receive it.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.MyTopicBean;

public interface MyTopicsContract {
    interface IMyTopicsView extends BaseView {
        void setMyTopicsData(MyTopicBean bean);
        void addMyTopicsData(MyTopicBean bean);
    }

    interface IMyTopicsPresenter extends BasePresenter<IMyTopicsView> {
        void getMyTopicsData(boolean refresh, long userId, int page);
    }
}
