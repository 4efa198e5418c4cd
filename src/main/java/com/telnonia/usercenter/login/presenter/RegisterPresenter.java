/*
 * Backs the registration screen: it sends a registration SMS code, registers the user and checks
 * whether a phone number is already taken, all through UserCenterRequests with BaseSubscriber
 * callbacks. Results go either to RegisterView or straight to toasts. No loading dialog is
 * involved. A registration succeeds only when the entity status is the string "200".
 */
package com.telnonia.usercenter.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.entity.UcVerificationCodeEntity;
import com.telnonia.usercenter.login.view.RegisterView;

import java.io.IOException;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    /**
     * Code attached to statuses from the registration SMS request so they can be told apart from
     * other errors.
     */
    public String verificationErrorCode = "getVerificationCodeFail";

    public RegisterPresenter() {
    }

    /**
     * 发送验证码
     */
    public void sendRegisterCode(Context context, Map<String, Object> params) {
        UserCenterRequests.getInstance().registerSms(params, getView(), new BaseSubscriber<UcVerificationCodeEntity>(context) {
            @Override
            protected void onSuccess(UcVerificationCodeEntity entity) {
                getView().showVerificationCode(entity);
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                status.setCode(verificationErrorCode);
                // Only the message text reaches the view, through showError. The code set just
                // above is not passed along on this path.
                getView().showError(status.getMessage());
            }

            @Override
            protected void onFailed(Throwable t) {
                super.onFailed(t);
                // Only an IOException becomes a status error with the verification code; other
                // throwables get only the base handling.
                if (t instanceof IOException) {
                    HttpStatus httpStatus = new HttpStatus();
                    httpStatus.setCode(verificationErrorCode);
                    getView().showStatusError(httpStatus);
                }
            }
        });
    }

    /**
     * 注册
     */
    public void registerUser(Context context, Map<String, Object> params) {
        UserCenterRequests.getInstance().registerUser(params, getView(), new BaseSubscriber<BaseEntity>(context) {
            @Override
            protected void onSuccess(BaseEntity entity) {
                // On "200" the user sees a toast and the view gets the entity. Any other status
                // only toasts the server's message, and the view is never called.
                if (TextUtils.equals("200", entity.getStatus())) {
                    ToastUtils.showCustomToast("注册成功");
                    getView().showRegisterResult(entity);
                }else{
                    ToastUtils.showCustomToast(entity.getMessage());
                }
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    /**
     * 判断手机号是否存在
     */

    public void checkUserExists(Context context, String phone) {
        UserCenterRequests.getInstance().checkUser(phone, getView(), new BaseSubscriber<LibBaseEntity>(context) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                // A toast appears only when data equals exactly "user already exists". Any other
                // data shows nothing, and in neither case is the view called.
                if (TextUtils.equals("user already exists", (CharSequence) entity.getData())){
                    ToastUtils.showCustomToast("该手机号已注册");
                }
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }

        });
    }
}
