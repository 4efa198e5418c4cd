/*
 * Callbacks LoginPresenter uses to hand the screen an SMS-code result, a status error tagged with
 * a code, or a user's info.
 */
package com.telnonia.usercenter.login.view;

import com.telnonia.baselib.activity.BaseView2;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.usercenter.entity.UcVerificationCodeEntity;

public interface LoginView extends BaseView2 {
    void showVerificationCode(UcVerificationCodeEntity entity);
    void showStatusError(HttpStatus error);
    void showUserInfo(UserInfo userInfo);
}
