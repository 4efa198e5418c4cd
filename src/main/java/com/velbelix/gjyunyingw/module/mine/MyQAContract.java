package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.QABean;

public interface MyQAContract {

    /**
     * The view has one call that replaces its data and another that adds to it.
     */
    interface IMyQAView extends BaseView {

        void setData(QABean bean);

        void addData(QABean bean);

    }

    interface IMyQAPresenter extends BasePresenter<IMyQAView> {

        /**
         * @param refresh 是否刷新
         * @param userId 用户id
         * @param page 加载的页面
         * @param type 问还是答案
         */
        void getData(boolean refresh, long userId, int page, String type);
    }

}
