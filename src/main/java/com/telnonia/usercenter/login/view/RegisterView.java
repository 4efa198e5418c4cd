/*
 * Callbacks RegisterPresenter uses to deliver an SMS-code result, a registration result, or a
 * status error.
 */
package com.telnonia.usercenter.login.view;

import com.telnonia.baselib.activity.BaseView2;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.usercenter.entity.UcVerificationCodeEntity;

public interface RegisterView extends BaseView2 {
    void showVerificationCode(UcVerificationCodeEntity entity);
    void showRegisterResult(BaseEntity entity);
    void showStatusError(HttpStatus error);
}
