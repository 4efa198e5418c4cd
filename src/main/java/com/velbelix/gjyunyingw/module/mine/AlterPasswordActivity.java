/*
 * Lets a signed-in user change the password. submit checks the form in a fixed order, then sends
 * the user id with the old and new password on an IO thread and handles the reply on the main
 * thread. On success the new password is written into BaseApp.stateBean and saved under
 * "save_state" before the screen closes. A server refusal shows the server's message, and a
 * request failure goes to showError. The loading dialog is shown just before the request, and
 * every outcome cancels it.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码: the old password and a new one of 6 to 18 characters, typed twice (app/user/update/pwd).
 */
public class AlterPasswordActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.alter_old_password)
    EditText mOldPassword;
    @BindView(R.id.alter_new_password)
    EditText mNewPassword;
    @BindView(R.id.alter_confirm_password)
    EditText mConfirmPassword;
    @BindView(R.id.alter_submit)
    View mSubmit;

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, AlterPasswordActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    public void showError(String msg) {
        // Any request failure ends the loading dialog with the fixed register_error_07 text.
        loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.setting_password);
        mBarBack.setOnClickListener(v -> finish());
        mSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The signed-in user is read from the object saved under "save_user"; without one, nothing
        // is sent.
        User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        if (user == null) {
            RxToast.error("请先登录");
            return;
        }
        String oldPassword = mOldPassword.getText().toString();
        final String newPassword = mNewPassword.getText().toString();
        if (oldPassword.isEmpty()) {
            RxToast.error("请输入原密码");
            return;
        }
        // Length counts chars: 5 characters are refused, 6 and 18 pass, and 19 is refused. The old
        // password is only checked for being non-empty.
        if (newPassword.length() < 6 || newPassword.length() > 18) {
            RxToast.error(getString(R.string.register_error_11));
            return;
        }
        if (!newPassword.equals(mConfirmPassword.getText().toString())) {
            RxToast.error("两次输入的新密码不一致");
            return;
        }
        loading.show();
        // newPassword is final so that the result lambda can pass it to showResult, which saves it
        // only after the server reports success.
        RetrofitHelper.getServiceAPI().alterPassword(user.getEntity().getUser().getId(), oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showResult(result, newPassword), e -> showError(e.toString()));
    }

    private void showResult(BaseEntity<String> result, String newPassword) {
        if (result.isSuccess()) {
            // The stored state then holds the new password rather than the old one.
            BaseApp.stateBean.setPassword(newPassword);
            SaveObjectUtils.setObjectToShare(mContext, BaseApp.stateBean, "save_state");
            loading.cancel(RxDialogLoading.cancelType.success, "密码修改成功");
            finish();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, result.getMessage());
        }
    }
}
