/*
 * Defines the "mine" screen's view and presenter. The presenter fetches the binding state, logs
 * in, changes the nickname and uploads an avatar, and the view gets one matching response method
 * for each. Both sides build on the app's base view and base presenter.
 */
package com.velbelix.gjyunyingw.module.mine;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.AvatarBean;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindingState;
import com.velbelix.gjyunyingw.model.User;

public interface MineContract {
    interface IMineView extends BaseView{

        void showState(BindingState response);

        void showMessage(User response);

        /**
         * This takes a raw BaseEntity with no type argument, so the view cannot read a typed
         * payload from the nickname update.
         */
        void showNicMsg(BaseEntity entity);

        void showAvatarMsg(BaseEntity<AvatarBean> entity);
    }
    interface IMinePresenter extends BasePresenter<IMineView>{

        void getBindingState(long id);

        void loginUser(String loginName,String password);

        void updateNicName(long userId, String nicName);

        /**
         * Here userId is a String, while the other methods take a long id, so callers must convert
         * it.
         */
        void uploadAvatar(String userId, String avatar);
    }
}
