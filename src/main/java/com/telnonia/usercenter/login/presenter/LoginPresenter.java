/*
 * Drives the login screen: it requests an SMS code and logs in by code or by password through
 * UserCenterRequests, and each request reports back to LoginView through BaseSubscriber callbacks.
 * A login counts as successful only when the entity status is the string "200". The account is
 * then stored in SettingData and, in most cases, the presenter goes on to fetchUserInfo, which
 * saves the full user and notifies the view. The login methods show a loading dialog, and every
 * ending path closes it, either directly or through fetchUserInfo.
 */
package com.telnonia.usercenter.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.entity.event.BsUpdateUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.entity.UcLoginEntity;
import com.telnonia.usercenter.entity.UcVerificationCodeEntity;
import com.telnonia.usercenter.entity.UcVersionEntity;
import com.telnonia.usercenter.login.view.LoginView;

import java.io.IOException;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Code written onto every HttpStatus that comes from the SMS-code request, so the view can
     * tell a code-sending failure apart from other status errors. It is public and mutable, so
     * later calls use whatever value it holds at that time.
     */
    public String verificationErrorCode = "getVerificationCodeFail";
    public LoginPresenter() {
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(Context context, Map<String, Object> params) {
        UserCenterRequests.getInstance().loginSms(params, getView(), new BaseSubscriber<UcVerificationCodeEntity>(context) {
            @Override
            protected void onSuccess(UcVerificationCodeEntity entity) {
                getView().showVerificationCode(entity);
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                // Replaces the server's code with verificationErrorCode and leaves the rest of the
                // status as the server sent it.
                status.setCode(verificationErrorCode);
                getView().showStatusError(status);
            }

            @Override
            protected void onFailed(Throwable t) {
                // The base handling runs first. Only an IOException, such as a network failure, is
                // then also reported to the view as a status error; other throwables get only the
                // base handling.
                super.onFailed(t);
                if (t instanceof IOException) {
                    // A fresh status that carries only the verification error code, because no
                    // server status exists for a transport failure.
                    HttpStatus httpStatus = new HttpStatus();
                    httpStatus.setCode(verificationErrorCode);
                    getView().showStatusError(httpStatus);
                }
            }
        });
    }

    /**
     * 验证码登录
     */
    public void loginByCode(Context context,Map<String, Object> params){
        // Shown before the request. Every callback below closes it, except the logged-in success
        // path, which leaves it for fetchUserInfo to close.
        showLoadingDialog(context);
        UserCenterRequests.getInstance().loginByCodeV2(params, getView(), new BaseSubscriber<UcLoginEntity>(context) {
            @Override
            protected void onSuccess(UcLoginEntity entity) {
                //200是登录成功的状态码
                if (TextUtils.equals("200", entity.getStatus())) {
                    // The account must be saved before the check that follows, because that check
                    // reads the login info back from SettingData, not from the entity.
                    SettingData.getInstance().setCurrentAccount(entity.getData());
                    //未完成登录时，只把登录信息交给界面，不再拉取用户信息
                    if (!SettingData.getInstance().getCurrentAccount().getLoginInfo().isLogined()) {
                        // While login is not yet complete, the login data is wrapped in the same
                        // UserInfo shape that fetchUserInfo delivers, so the view has one
                        // showUserInfo path. In this case no user fetch or RxBus event happens.
                        UserInfo userInfo = new UserInfo();
                        UserDataEntity userDataEntity = new UserDataEntity();
                        userDataEntity.setLoginInfo (entity.getData());
                        userInfo.setData(userDataEntity);
                        getView().showUserInfo(userInfo);
                        dismissLoadingDialog();
                    } else {
                        // The dialog is still showing here; fetchUserInfo closes it when it ends.
                        fetchUserInfo(context);
                    }
                } else {
                    // A non-"200" status only closes the dialog and shows nothing to the view.
                    dismissLoadingDialog();
                }
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                dismissLoadingDialog();

            }

            @Override
            protected void onFailed(Throwable t) {
               // The dialog is closed before the base failure handling runs.
               dismissLoadingDialog();
                super.onFailed(t);
            }
        });

    }

    public void checkVersion(Context context){
        UserCenterRequests.getInstance().fetchVersion(getView(), new BaseSubscriber<UcVersionEntity>(context) {

            @Override
            protected void onSuccess(UcVersionEntity entity) {

            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    /**
     * 密码登录
     */
    public void loginByPassword(Context context, String phone, String password){
        showLoadingDialog(context);
        UserCenterRequests.getInstance().loginByPassword(phone, password, getView(), new BaseSubscriber<UcLoginEntity>(context) {

            @Override
            protected void onSuccess(UcLoginEntity entity) {
                //200是登录成功的状态码
                if (TextUtils.equals("200", entity.getStatus())) {
                    // Unlike code login, password login always goes on to fetch user info after a
                    // "200" status.
                    SettingData.getInstance().setCurrentAccount(entity.getData());
                    fetchUserInfo(context);
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                dismissLoadingDialog();

            }

            @Override
            protected void onFailed(Throwable t) {
               dismissLoadingDialog();
                super.onFailed(t);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(Context context) {
        // Also callable on its own. It closes the loading dialog on every path, whether or not a
        // dialog was shown.
        UserCenterRequests.getInstance().fetchUserInfo(getView(),new BaseSubscriber<UserInfo>(context) {

            @Override
            protected void onSuccess(UserInfo entity) {
                // Copies the four flags from the outer data object onto the nested user info. This
                // must happen before the nested object is stored below, so the stored copy carries
                // them.
                entity.getData().getUserInfo().setHealthPlanStatus(entity.getData().isHealthPlanStatus());
                entity.getData().getUserInfo().setPayStatus(entity.getData().isPayStatus());
                entity.getData().getUserInfo().setHadPayColl(entity.getData().isHadPayColl());
                entity.getData().getUserInfo().setAccumulatePoints(entity.getData().getAccumulatePoints());
                // Two overloads of setCurrentAccount receive first the user and then the user
                // info.
                SettingData.getInstance().setCurrentAccount(entity.getData().getUser());
                SettingData.getInstance().setCurrentAccount(entity.getData().getUserInfo());
                getView().showUserInfo(entity);
                // Posted after the view update so other subscribers can react to the changed user.
                RxBus.getInstance().post(new BsUpdateUserInfoEvent());
                dismissLoadingDialog();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                dismissLoadingDialog();
            }

            @Override
            protected void onFailed(Throwable t) {
                super.onFailed(t);
                dismissLoadingDialog();
            }
        });
    }


}
