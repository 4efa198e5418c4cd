/*
 * Pairs the binding-record screen's callbacks with presenter calls. As BindingRecordActivity uses
 * them, getBindingRecord answers through showRecord, bindingUser through showBindMessage and
 * loginUser through showMessage.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindRecordBean;
import com.velbelix.gjyunyingw.model.User;

public interface BindingRecordContract {

    interface IBindingRecordView extends BaseView {
        void showRecord(BaseEntity<BindRecordBean> message);

        void showBindMessage(BaseEntity<String> message);

        void showMessage(User message);
    }

    interface IBindingRecordPresenter extends BasePresenter<IBindingRecordView> {

        /**
         * receiveId is the user whose incoming requests are listed, and the activity passes its
         * own user id.
         */
        void getBindingRecord(long receiveId);

        /**
         * BindingRecordActivity passes null for mobile and 0 for messageId. applyStatus is 1 to
         * accept and 2 to reject.
         */
        void bindingUser(long userId, String mobile, long bindRecordId,
                         long messageId, int applyStatus);

        void loginUser(String mobile, String password);
    }
}
