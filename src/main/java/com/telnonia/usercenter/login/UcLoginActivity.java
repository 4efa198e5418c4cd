/*
 * A login screen that prefills the stored mobile, and the stored password when one was remembered,
 * then sends a password login through LoginPresenter. The presenter reports back through the
 * LoginView methods; showUserInfo saves the credentials according to the remember checkbox, posts
 * a RefreshUserInfoEvent and closes the screen. Registration opens for result with request code
 * 100, and the mobile and password it returns are written into the inputs.
 */
package com.telnonia.usercenter.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.entity.event.RefreshUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.usercenter.entity.UcVerificationCodeEntity;
import com.telnonia.usercenter.login.presenter.LoginPresenter;
import com.telnonia.usercenter.login.view.LoginView;

public class UcLoginActivity extends BaseActivity<LoginPresenter> implements LoginView{

    @BindView(R2.id.et_username)
    EditText mEtUsername;
    @BindView(R2.id.et_password)
    EditText mEtPsw;
    @BindView(R2.id.login_rember)
    CheckBox mCbRember;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_login;
    }

    @Override
    protected void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // A non-empty stored password also ticks the remember box; showUserInfo stores "" when the
        // box is unchecked, so the next launch leaves both blank.
        if (!TextUtils.isEmpty(SettingData.getInstance().getString(SettingData.USER_MOBILE))){
            mEtUsername.setText(SettingData.getInstance().getString(SettingData.USER_MOBILE));
        }
        if (!TextUtils.isEmpty(SettingData.getInstance().getString(SettingData.USER_PWD))){
            mEtPsw.setText(SettingData.getInstance().getString(SettingData.USER_PWD));
            mCbRember.setChecked(true);
        }
        mPresenter.checkVersion(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the register launch in onClick, and only a RESULT_OK return
        // copies its mobile and pwd extras into the inputs.
        if (requestCode == 100 && resultCode == RESULT_OK){
            String mobile = data.getStringExtra("mobile");
            String pwd = data.getStringExtra("pwd");
            mEtUsername.setText(mobile);
            mEtPsw.setText(pwd);
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_login_commit, R2.id.tv_to_register})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close){
            finish();
        }else if (id == R.id.tv_login_commit){//登录
            // The login request goes out only when checkInput passes; otherwise checkInput has
            // already shown its toast.
            if (checkInput()){
                mPresenter.loginByPassword(mActivity, mEtUsername.getText().toString(), mEtPsw.getText().toString());
            }
        }else if (id == R.id.tv_to_register){//注册
            startActivityForResult(new Intent(mActivity, UcRegisterActivity.class), 100);
        }
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    /**
     * 检查输入是否合法
     * @return 合法返回true, 否则false
     */
    private boolean checkInput(){
        String username = mEtUsername.getText().toString();
        String pwd = mEtPsw.getText().toString();
        // Only emptiness is checked, so input made only of spaces passes and goes to the server.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)){
            ToastUtils.showCustomToast(getString(R.string.uc_username_or_password_can_not_be_null));
            return false;
        }

        return true;
    }

    @Override
    public void showUserInfo(UserInfo info){
        // The mobile is always saved for prefill; the password is saved only when remember is
        // checked, and is overwritten with "" otherwise.
        SettingData.getInstance().setString(SettingData.USER_MOBILE, mEtUsername.getText().toString());
        if (mCbRember.isChecked()){
            SettingData.getInstance().setString(SettingData.USER_PWD, mEtPsw.getText().toString());
        }else {
            SettingData.getInstance().setString(SettingData.USER_PWD, "");
        }
        // The event lets other subscribers reload user info before this screen finishes.
        RxBus.getInstance().post(new RefreshUserInfoEvent());
        finish();
    }

    @Override
    public void showStatusError(HttpStatus httpStatus) {

    }

    @Override
    public void showVerificationCode(UcVerificationCodeEntity entity) {

    }
}
