/*
 * Runs the account registration screen. The user asks for an SMS code, fills in a phone number, a
 * password twice and an optional company code, then ticks the agreement box. RegisterPresenter
 * sends the requests and answers through the RegisterView callbacks on this class. The "get code"
 * button's enabled state is shared by sendVerificationCode, showVerificationCode, showStatusError
 * and the countdown's onFinish. After a successful registration the typed phone and password go
 * back to the caller as the activity result, and the screen closes.
 */
package com.telnonia.usercenter.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.CountDownHelper;
import com.telnonia.baselib.utils.PhoneUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.ScanEditText;
import com.telnonia.usercenter.entity.UcVerificationCodeEntity;
import com.telnonia.usercenter.login.presenter.RegisterPresenter;
import com.telnonia.usercenter.login.view.RegisterView;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own countdown listener, so the timer built in initData calls onTick and
 * onFinish here.
 */
public class UcRegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView, CountDownHelper.TickListener {
    @BindView(R2.id.tv_agreement)
    TextView mTvAgreemnt;

    @BindView(R2.id.et_username)
    EditText mEtPhone;
    @BindView(R2.id.et_password)
    EditText mEtPsw;
    @BindView(R2.id.et_password_again)
    EditText mEtRePsw;
    @BindView(R2.id.et_verification_code)
    EditText mEtAuthCode;
    @BindView(R2.id.tv_get_verification_code)
    TextView mTvGetAuthCode;
    @BindView(R2.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R2.id.et_company_code)
    ScanEditText mSetCompanyCode;

    /**
     * The timer is created in initData and started only when the code request returns status
     * "200". It is cancelled in onDestroy before super.onDestroy runs.
     */
    private CountDownHelper countDownTimer; //60s倒计时

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_regist;
    }

    @Override
    protected void initData() {
        // Both values are milliseconds: a 60 s window in 1 s steps, which matches the whole-second
        // label written in onTick.
        countDownTimer = new CountDownHelper(60 * 1000, 1000);
        countDownTimer.setListener(this);
        // The label is built from two string resources, but no clickable span is added on this
        // screen, unlike the agreement text on the code-login screen.
        mTvAgreemnt.setText(new SpanUtil()
                .appendText(getString(R.string.uc_read_agreement_register))
                .setColor(ContextCompat.getColor(mActivity, R.color.base_black_2))
                .appendText(getString(R.string.uc_agreement_register))
                .setUnderline()
                .build());
    }

    @Override
    protected void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews() {
        mSetCompanyCode.setmOnScanListener(new ScanEditText.OnScanListener() {
            @Override
            public void onIconClick() {
            }
        });
        //手机号输入框失去焦点时校验手机号
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The number is checked only when focus leaves the field. An invalid number shows
                // a toast and skips the presenter's existence check, so that check only ever
                // receives numbers that PhoneUtils accepts.
                if(!hasFocus){
                    String phone = mEtPhone.getText().toString();
                    if(!PhoneUtils.isValidPhone(phone)){
                        ToastUtils.showCustomToast("请输入正确的手机号");
                        return;
                    }
                    mPresenter.checkUserExists(UcRegisterActivity.this,phone);
                }
            }
        });
    }

    /**
     * onActivityResult compares against this field; its parameter has the same name, which is why
     * that method reads this.requestCode.
     */
    private int requestCode= 0x101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.warn(resultCode+"----"+requestCode+"---"+this.requestCode);
        // A result is looked at only when it is RESULT_OK and its request code equals the field;
        // anything else is only logged.
        if(resultCode==RESULT_OK&&requestCode==this.requestCode){
            if(data!=null){
                data.getExtras();
            }
        }
    }

    /**
     * The annotation takes R2 ids because annotation values must be constants, while the body
     * compares view ids against R at runtime. Both ll_to_login and iv_close just finish, which
     * sets no result.
     */
    @OnClick({R2.id.tv_register_commit, R2.id.tv_get_verification_code, R2.id.ll_to_login, R2.id.iv_close})
    public void onClick(View view) {
        //注册
        if (view.getId() == R.id.tv_register_commit) {
            register();
        } else if (view.getId() == R.id.tv_get_verification_code) {
            sendVerificationCode();
        } else if (view.getId() == R.id.ll_to_login) {
            finish();
        } else if(view.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onTick(Long millisUntilFinished) {
        // Integer division truncates toward zero, so 59999 ms remaining shows "59s" and 999 ms
        // shows "0s".
        mTvGetAuthCode.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the label goes back to the retry text and the button can be
        // tapped again.
        mTvGetAuthCode.setText(getString(R.string.uc_get_code_again));
        mTvGetAuthCode.setEnabled(true);
    }

    /**
     * 注册成功
     *
     */
    @Override
    public void showRegisterResult(BaseEntity baseEntity) {
        //注册后返回登录
        Intent intent = new Intent();
        // The extras come from the fields as they read when the success callback arrives, under
        // the keys "mobile" and "pwd".
        intent.putExtra("mobile", mEtPhone.getText().toString());
        intent.putExtra("pwd", mEtPsw.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showVerificationCode(UcVerificationCodeEntity codeEntity) {
        // The status is compared as the string "200". Any other status re-enables the button
        // without starting the countdown, so the user can ask for a code again at once.
        if (TextUtils.equals(codeEntity.getStatus(), "200")) {
            countDownTimer.start();
            ToastUtils.showCustomToast("验证码发送成功");
        } else {
            mTvGetAuthCode.setEnabled(true);
        }
    }

    @Override
    public void showStatusError(HttpStatus httpStatus) {
        String errorCode = httpStatus.getCode();
        // The button is re-enabled only for the presenter's verificationErrorCode; any other error
        // code leaves its state as it is.
        if (TextUtils.equals(mPresenter.verificationErrorCode, errorCode)) {
            mTvGetAuthCode.setEnabled(true);
        }
    }

    private void register() {
        String code = mEtAuthCode.getText().toString();
        String psw = mEtPsw.getText().toString();
        String rePsw = mEtRePsw.getText().toString();
        String companyCode = mSetCompanyCode.getText().toString();
        String phone = mEtPhone.getText().toString();

        // The checks run in a fixed order, and the first one that fails shows its toast and stops.
        // For example, with an empty code and an empty password, only "请获取验证码" appears.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCustomToast("请获取验证码");
            return;
        }

        if (TextUtils.isEmpty(psw)) {
            ToastUtils.showCustomToast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(rePsw)) {
            ToastUtils.showCustomToast("请再次输入密码");
            return;
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showCustomToast("请输入正确的手机号");
            return;
        }
        if (!mCbAgreement.isChecked()) {
            ToastUtils.showCustomToast("请同意用户使用协议");
            return;
        }

        if (!TextUtils.equals(psw, rePsw)) {
            ToastUtils.showCustomToast("两次密码输入不一致");
            return;
        }
        // Passwords shorter than 6 characters stop here: "abc12" (5 characters) is rejected and
        // "abc123" passes.
        if (psw.length() < 6) {
            ToastUtils.showCustomToast("请输入大于6位密码长度");
            return;
        }
        // This rejects any ASCII space anywhere in the password, such as "abc 123". It tests only
        // for the space character.
        if (psw.contains(" ")) {
            ToastUtils.showCustomToast("请输入有效的密码字符");
            return;
        }

        // Both password copies are sent. The company code goes under "orgCode" only when it is
        // non-empty, and it is not trimmed here, unlike in sendVerificationCode.
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        param.put("password", psw);
        param.put("passwordAgain", rePsw);
        param.put("mobile", phone);
        if (!TextUtils.isEmpty(companyCode)) {
            param.put("orgCode", companyCode);
        }
        mPresenter.registerUser(this, param);
    }

    private void sendVerificationCode() {
        Map<String, Object> param = new HashMap<>();
        String mobile = mEtPhone.getText().toString();
        if (!PhoneUtils.isValidPhone(mobile)) {
            ToastUtils.showCustomToast("请输入正确的手机号");
            return;
        }

        param.put("mobile", mobile);
        // For a code request the company code is trimmed and sent under "organizationCode", a
        // different key from the one used in register.
        if(!TextUtils.isEmpty(mSetCompanyCode.getText().toString().trim())) {
            param.put("organizationCode", mSetCompanyCode.getText().toString().trim());
        }
        // The button is disabled before the request so repeated taps cannot send a second request.
        // onCodeSent, onRegisterError or onFinish enable it again.
        mTvGetAuthCode.setEnabled(false);
        mPresenter.sendRegisterCode(mActivity, param);
    }
}
