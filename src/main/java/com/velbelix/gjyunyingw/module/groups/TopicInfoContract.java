/*
 * Pairs the topic detail screen's view callbacks with the presenter requests that feed them:
 * comment pages, comment posting, and praise of a comment or a topic.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.CommentBean;

public interface TopicInfoContract {
    interface ITopicInfoView extends BaseView {

        void setCommentData(CommentBean bean);

        void addCommentData(CommentBean bean);

        void showPraiseComment(BaseEntity entity);

        void showPraiseTopic(BaseEntity entity);

        void showCommentMessage(BaseEntity entity);
    }

    interface ITopicInfoPresenter extends BasePresenter<ITopicInfoView> {

        /**
         * isRefresh decides whether the result goes to setCommentData or addCommentData.
         */
        void getCommentData(boolean isRefresh, long juexiuId, int page);

        void submitComment(long juexiuId, long userId, String message);

        void praiseComment(long commentId);

        void praiseTopic(long juexiuId, long userId);
    }
}
