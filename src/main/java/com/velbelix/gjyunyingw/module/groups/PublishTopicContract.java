/*
 * Defines the publish screen's two sides. The presenter's submitData sends the topic, and the view
 * gets the server's reply through showMessage or a failure through showError.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;

public interface PublishTopicContract {

    interface IPublishTopicView extends BaseView {
        void showMessage(BaseEntity baseEntity);
    }

    interface IPublishTopicPresenter extends BasePresenter<IPublishTopicView> {
        void submitData(long userId, long groupId, String title, String content);
    }
}
