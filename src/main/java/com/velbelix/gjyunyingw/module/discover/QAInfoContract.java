package com.velbelix.gjyunyingw.module.discover;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.ReplyListBean;

public interface QAInfoContract {
    /**
     * setData carries the question together with the first page of replies. addData carries later
     * reply pages. showSubMessage reports the result of an answer submission.
     */
    interface IQAInfoView extends BaseView {

        /**
         * 默认数据
         *
         * @param bans
         */
        void setData(ReplyListBean bans);

        /**
         * 添加数据
         *
         * @param bans
         */
        void addData(ReplyListBean bans);

        /**
         * 回答结果提示
         *
         * @param baseEntity
         */
        void showSubMessage(BaseEntity baseEntity);

    }

    /**
     * The activity passes sugId from the intent extra and userId from the stored user. For
     * submitData it passes replyId 0 and the loaded question's id.
     */
    interface IQAInfoPresenter extends BasePresenter<IQAInfoView> {

        /**
         * 获取数据
         *
         * @param isRefresh
         * @param sugId
         * @param userId
         * @param page
         */
        void getData(boolean isRefresh, long sugId, long userId, int page);

        /**
         * 提交回答
         *
         * @param replyId
         * @param summary
         * @param querySugId
         * @param replayCustomerId
         */
        void submitData(long replyId, String summary, long querySugId, long replayCustomerId);

    }
}
