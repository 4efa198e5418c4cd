/*
 * Declares the view callbacks and presenter requests for the password-reset screen. The presenter
 * sends SMS codes and updates passwords, then reports back through finishSend, showSendError and
 * showMessage.
 */
package com.velbelix.gjyunyingw.module.register;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;

public interface ForgetPWContract {
    interface IForgetPWView extends BaseView{
        void finishSend(BaseEntity<String> entity);

        void showSendError(String message);

        void showMessage(BaseEntity<String> entity);

    }

    interface IForgetPWPresenter extends BasePresenter<IForgetPWView>{
        void sendCode(String phone,String whereType,String code);

        void updatePW(String phone,String authCode,String pwd);
    }

}
