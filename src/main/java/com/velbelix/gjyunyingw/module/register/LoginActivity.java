/*
 * Login screen: checks the entered mobile number, password and privacy-consent box, then shows a
 * loading dialog and asks LoginPresenter to log in. A successful User result may get a placeholder
 * child added, is stored through LoginUtils and BaseApp.stateBean, and triggers an EventBus
 * message of type 1. This activity also receives that message and finishes itself. Failed results
 * map known server message keys to string resources. The static actionStart methods open the
 * screen and record or clear the LoginAction.
 */
package com.velbelix.gjyunyingw.module.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.ChildrenBean;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.utils.ViewAnimationUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.mellaza.gjyyw.base.LoginAction;
import com.mellaza.gjyyw.home.WebviewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.ILoginView, View.OnClickListener {
    @BindView(R.id.register_head_back)
    View mBack;
    @BindView(R.id.register_login_user_img)
    ImageView mUserImg;
    @BindView(R.id.register_login_user_txt)
    TextView mUserTxt;
    @BindView(R.id.register_login_password_img)
    ImageView mPasswordImg;
    @BindView(R.id.register_login_password_txt)
    TextView mPasswordTxt;
    @BindView(R.id.register_login_new)
    TextView mRegisterNew;
    @BindView(R.id.register_login_button)
    ImageView mLogin;
    @BindView(R.id.register_login_head)
    ImageView mHead;
    @BindView(R.id.login_layout)
    View mLoginLayout;
    @BindView(R.id.register_login_password_forget)
    TextView mForget;
    @BindView(R.id.privacyCheckbox)
    CheckBox privacyCheckbox;

    /**
     * Set by verification before the request and read by saveData, so the stored values are the
     * ones that were actually submitted.
     */
    private String userTxt;
    private String passwordTxt;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.BOTTOM;
    }

    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroy; the subscription lets this screen close
        // itself when a type-1 message is posted.
        EventBus.getDefault().register(this);
        initEvents();
    }

    private void initEvents() {
        mBack.setOnClickListener(this);
        mRegisterNew.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mForget.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public void showError(String message) {
        // The given message is not shown; a fixed resource string is used, and the loading dialog
        // is closed.
        RxToast.error(getString(R.string.register_error_07));
        hideProgressBar();
    }

    @Override
    public void updateView() {
        // Type 1 is the value onMainEventBus checks, so posting it finishes this screen as well as
        // reaching any other subscribers.
        EBMessageBean eb = new EBMessageBean(1, "isFirst");
        EventBus.getDefault().post(eb);
    }

    @Override
    public void saveData(User user) {
        StateBean stateBean = BaseApp.stateBean;
        // Mobile and password come from the fields captured in verification, not from the
        // response.
        stateBean.setMobile(userTxt);
        stateBean.setPassword(passwordTxt);
        LoginUtils.saveUserInfo(this, user);
        updateView();
        loading.cancel(RxDialogLoading.cancelType.success, getResources().getString(R.string.register_login_succeed));
    }

    @Override
    public void showMessage(User user) {
        if (user.isSuccess()) {
            // 如果宝宝列表为空 给宝宝默认名字
            if (user.getEntity().getUser().getIncubation_state() == 2) {
                // Only when getIncubation_state() is 2 and the child list is null or empty is a
                // child added: named "未知", with today's short date, gender 0 and the user's id.
                // Code reading the saved user then finds at least one child.
                List<ChildrenBean> childList = user.getEntity().getUser().getChildren();
                if (childList == null || childList.size() <= 0) {
                    // A null list is replaced by a new one so the placeholder can be added.
                    if (childList == null) {
                        childList = new ArrayList<>();
                    }
                    ChildrenBean childrenBean = new ChildrenBean();
                    childrenBean.setName("未知");
                    childrenBean.setBirthday(DateUtils.getStringDateShort());
                    childrenBean.setGender(0);
                    childrenBean.setUser_id(user.getEntity().getUser().getId());
                    childList.add(childrenBean);
                    user.getEntity().getUser().setChildren(childList);
                }
            }

            saveData(user);
        } else {
            // Known keys such as "codeError" map to resource strings; any other message is shown
            // as received.
            switch (user.getMessage()) {// 返回的其它错误
                case "mobileIsNull":
                    loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_01));
                    break;
                case "mobileFormatError":
                    loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_04));
                    break;
                case "regDangerWord":
                    loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_05));
                    break;
                case "regMobileExist":
                    loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_06));
                    break;
                case "codeError":
                    loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_03));
                    break;
                default:
                    loading.cancel(RxDialogLoading.cancelType.error, user.getMessage());
                    break;
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_head_back://返回按钮
                finish();
                break;
            case R.id.register_login_button:
                verification();
                break;
            case R.id.register_login_new://注册
                RegisterActivity.actionStart(this);
                break;
            case R.id.register_login_password_forget:
                ForgetPWActivity.actionStart(mContext);
                break;
        }
    }

    /**
     * 登录请求
     *
     * @param userTxt     用户名
     * @param passwordTxt 密码
     */
    private void loginUser(String userTxt, String passwordTxt) {
        // Shows the loading dialog that saveData, the error branch of showMessage or showError
        // later closes.
        showProgressBar();
        mPresenter.loginUser(userTxt, passwordTxt);
    }

    private void verification() {
        // The button animation runs on every tap, whether or not validation then passes.
        ViewAnimationUtils.buttonAn(mContext, mLoginLayout);

        userTxt = mUserTxt.getText().toString();
        if (userTxt.isEmpty()) {
            RxToast.error(getResources().getString(R.string.register_error_01));
            return;
        }

        passwordTxt = mPasswordTxt.getText().toString();
        if (passwordTxt.isEmpty()) {
            RxToast.error(getResources().getString(R.string.register_error_10));
            return;
        }

        // Only a minimum length of 6 is checked here, unlike the 6 to 18 range on the reset
        // screen.
        if (passwordTxt.length() < 6) {
            RxToast.error(getResources().getString(R.string.register_error_11));
            return;
        }

        // Consent is checked last, so an empty or short input is reported before the privacy
        // prompt.
        if (!privacyCheckbox.isChecked()) {
            RxToast.error("请先阅读并同意隐私政策");
            return;
        }

        loginUser(userTxt, passwordTxt);
    }

    @OnClick(R.id.privacy)
    public void onClickPrivacy() {
        // Opens the privacy policy page in WebviewActivity with a fixed title and address.
        WebviewActivity.start(this, "用户隐私政策", "https://static.app.example/upload/page/privacy-policy.html");
    }

    @Override
    public void showProgressBar() {
        loading.show();
    }

    @Override
    public void hideProgressBar() {
        loading.cancel();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        // Clears any LoginAction set by an earlier call.
        LoginAction.setLoginAction(null);
    }

    public static void actionStart(Context context, LoginAction loginAction) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        // Stores the given LoginAction in LoginAction's static slot after starting the screen.
        LoginAction.setLoginAction(loginAction);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EBMessageBean eb) {
        // Messages of any other type are ignored.
        if (eb.getType() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEventAndData, so this destroyed screen no longer
        // receives posts.
        EventBus.getDefault().unregister(this);
    }
}
