/*
 * Pairs the binding screen's view callbacks with the presenter calls that feed them: each
 * presenter request ends in one matching show method, or in BaseView's showError when it fails.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindUserBean;
import com.velbelix.gjyunyingw.model.BindingState;
import com.velbelix.gjyunyingw.model.User;

public interface BindingContract {

    interface IBindingView extends BaseView {
        void showState(BindingState message);

        void showSearch(BindUserBean message);

        void showMessage(User message);

        void showSendBind(BaseEntity message);

        void showUnbind(BaseEntity message);
    }

    /**
     * searchUser looks a user up by mobile number, and its result arrives through showSearch.
     */
    interface IBindingPresenter extends BasePresenter<IBindingView> {

        void getBindingState(long id);

        void searchUser(String mobile);

        void loginUser(String mobile, String password);

        void sendBinding(long userId, long receiveId, String content);

        void unBinding(long userId, long receiveId);
    }
}
