/*
 * Contract between the question list screen and its presenter. QAActivity calls getData with
 * isRfersh true and page 1 on refresh, or false and its stored page on load-more. setData replaces
 * the shown list and addData appends to it.
 */
package com.velbelix.gjyunyingw.module.discover;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.AllQABean;

public interface QAContract {
    interface IQAView extends BaseView {

        /**
         * 默认数据
         *
         * @param bans
         */
        void setData(AllQABean bans);

        /**
         * 添加数据
         *
         * @param bans
         */
        void addData(AllQABean bans);

    }

    interface IQAPresenter extends BasePresenter<IQAView> {

        /**
         * 请求数据
         *
         * @param isRfersh
         * @param keywords
         * @param page
         */
        void getData(boolean isRfersh, String keywords, int page);

    }
}
