/*
 * Runs a phone plus SMS-code login screen backed by LoginPresenter through the LoginView
 * callbacks. initData sets up a 60 s countdown and initViews prefills the saved phone, builds a
 * clickable agreement link and hides the keyboard on IME actions. A successful code request starts
 * the countdown, and login checks the input before calling loginByCode. showUserInfo saves the
 * phone, picks the next screen from the current account's login state and then finishes.
 * targetPager comes from the launching intent, or from a newer one in onNewIntent, and is passed
 * along to the next screen.
 */
package com.telnonia.usercenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.entity.event.RefreshUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.CountDownHelper;
import com.telnonia.baselib.utils.PhoneUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.Validators;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.UcVerificationCodeEntity;
import com.telnonia.usercenter.login.presenter.LoginPresenter;
import com.telnonia.usercenter.login.view.LoginView;

import java.util.HashMap;
import java.util.Map;

public class UcVerificationCodeLoginActivity extends BaseActivity<LoginPresenter> implements LoginView, CountDownHelper.TickListener {
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_verification_code)
    EditText mEtAuthCode;
    @BindView(R2.id.et_invitation_code)
    EditText mEtInvitationCode;
    @BindView(R2.id.tv_get_verification_code)
    TextView mTvGetAuthCode;
    @BindView(R2.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R2.id.tv_agreement)
    TextView mTvAgreement;

    private CountDownHelper countDownTimer; //60s倒计时
    /**
     * Set in initViews and replaced in onNewIntent; showUserInfo copies it into the bundle for the
     * next screen.
     */
    private String targetPager;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_verification_code_login;
    }

    @Override
    protected void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Both values are milliseconds: a 60 s window in 1 s steps, matching the whole-second
        // label in onTick.
        countDownTimer = new CountDownHelper(60 * 1000, 1000);
        countDownTimer.setListener(this);
    }

    @Override
    protected void initViews() {
        targetPager = getIntent().getStringExtra("targetPager");
        // 自动填入已保存的手机号
        if(!TextUtils.isEmpty(SettingData.getInstance().getString(SettingData.USER_MOBILE))) {
            mEtPhone.setText(SettingData.getInstance().getString(SettingData.USER_MOBILE));
        }
        // LinkMovementMethod is needed for the ClickableSpan below to receive taps, and the
        // transparent highlight hides the tap background.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        mTvAgreement.setText(new SpanUtil()
                .appendText(getString(R.string.uc_read_agreement_register))
                .setColor(ContextCompat.getColor(mActivity, R.color.base_color_22313F))
                .appendText(getString(R.string.uc_agreement_register))
                .appendClickable(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        AppLogger.warn(WebUrls.protocolUrl());
                        RouteNavigator.openWebUrl(UcVerificationCodeLoginActivity.this, WebUrls.protocolUrl());
                    }

                    // Replaces the default link look with the given color and no underline.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(UcVerificationCodeLoginActivity.this, R.color.uc_gray_00B894));
                        ds.setUnderlineText(false);
                    }
                })
                .build());

        mEtInvitationCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                AppLogger.warn(actionId+"-----");
                // The keyboard is hidden for hardware Enter (IME_NULL), DONE, NEXT and NONE.
                // Returning false lets the default handling for the action run as well.
                if (actionId == EditorInfo.IME_NULL||actionId == EditorInfo.IME_ACTION_DONE||
                        actionId==EditorInfo.IME_ACTION_NEXT||actionId==EditorInfo.IME_ACTION_NONE) {
                    AppUtils.hideKeyboard(UcVerificationCodeLoginActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "mobile" extra read here is the same key that UcRegisterActivity puts in its result.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String mobile = data.getStringExtra("mobile");
            mEtPhone.setText(mobile);
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_login_commit, R2.id.tv_get_verification_code,R2.id.cl_container})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.tv_login_commit) {
            login();
        } else if (view.getId()== R.id.tv_get_verification_code) {
            sendVerificationCode();
        }else if(view.getId()== R.id.cl_container){
            // A tap on the background container only hides the keyboard.
            AppUtils.hideKeyboard(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears the shared showAlertDialog flag if it is set when this screen is destroyed.
        if (SettingData.getInstance().isShowAlertDialog()) {
            SettingData.getInstance().setShowAlertDialog(false);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only targetPager is refreshed. super.onNewIntent does not call setIntent, so getIntent()
        // in showUserInfo still returns the first intent and its "path".
        targetPager = intent.getStringExtra("targetPager");
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showVerificationCode(UcVerificationCodeEntity codeEntity) {
        ToastUtils.showCustomToast("验证码发送成功");
        // The button stays enabled while the request runs. It is disabled only here and is
        // re-enabled by onFinish, or by showStatusError for the presenter's verificationErrorCode.
        mTvGetAuthCode.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void showStatusError(HttpStatus httpStatus) {
        String errorCode = httpStatus.getCode();
        // The button is re-enabled only for the presenter's verificationErrorCode.
        if (TextUtils.equals(mPresenter.verificationErrorCode, errorCode)) {
            mTvGetAuthCode.setEnabled(true);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        SettingData.getInstance().setString(SettingData.USER_MOBILE,mEtPhone.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putString("path", getIntent().getStringExtra("path"));
        bundle.putString("targetPager",targetPager);
        // 未选择机构
        if (!SettingData.getInstance().getCurrentAccount().getLoginInfo().isLogined()) {
            RouteNavigator.openPathWithBundle(this, "/usercenter/organSelect", bundle);
        } else {
            if (!SettingData.getInstance().getCurrentAccount().getLoginInfo().isImproveStatus()){
                bundle.putInt("type", 1);
                RouteNavigator.openPathWithBundle(this, "/usercenter/healthArchives/sex", bundle);
            } else if (TextUtils.isEmpty(getIntent().getStringExtra("path"))) {
                // 没有跳转回首页
                RouteNavigator.openPathWithBundle(this, "/host/main", bundle);
            }
            RxBus.getInstance().post(new RefreshUserInfoEvent());
        }
        finish();
    }

    @Override
    public void onTick(Long millisUntilFinished) {
        // Integer division truncates toward zero, so 30500 ms remaining shows "30s".
        mTvGetAuthCode.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        mTvGetAuthCode.setText(getString(R.string.uc_get_code_again));
        mTvGetAuthCode.setEnabled(true);
    }

    private void sendVerificationCode() {
        Map<String, Object> param = new HashMap<>();
        String mobile = mEtPhone.getText().toString();
        // Both PhoneUtils and Validators must accept the number, and either failure shows the same
        // toast.
        if (!PhoneUtils.isValidPhone(mobile)) {
            ToastUtils.showCustomToast("请输入正确的手机号");
            return;
        }
        if(!Validators.Validator.isMobile(mobile)){
            ToastUtils.showCustomToast("请输入正确的手机号");
            return;
        }
        param.put("mobile", mobile);
        mPresenter.sendVerificationCode(mActivity, param);
    }

    private void login() {
        if (!validateInput()) {
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("username", mEtPhone.getText().toString());
        param.put("code", mEtAuthCode.getText().toString());
        // The invite code is trimmed only for the emptiness test and is sent as typed, so " ab "
        // is sent with its spaces and "   " is left out.
        if(!TextUtils.isEmpty(mEtInvitationCode.getText().toString().trim())) {
            param.put("inviteCode",mEtInvitationCode.getText().toString());
        }
        mPresenter.loginByCode(mActivity, param);
    }

    private boolean validateInput() {
        String mobile = mEtPhone.getText().toString();
        // An empty phone or an empty code gives one shared message, before any format check runs.
        if (TextUtils.isEmpty(mobile)
                || TextUtils.isEmpty(mEtAuthCode.getText().toString())) {
            ToastUtils.showCustomToast(getString(R.string.uc_username_or_password_can_not_be_null));
            return false;
        }
        // A non-empty phone must still pass Validators.isMobile before the agreement checkbox is
        // looked at.
        if(!Validators.Validator.isMobile(mobile)) {
            ToastUtils.showCustomToast("请填写正确的手机号码");
            return false;
        }
        if (!mCbAgreement.isChecked()) {
            ToastUtils.showCustomToast("请阅读并同意用户协议与隐私政策");
            return false;
        }
        return true;
    }
}
