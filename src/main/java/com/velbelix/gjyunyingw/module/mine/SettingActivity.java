/*
 * Runs the settings screen of the mine module. On start it shows the logged-in-only sections only
 * when a user is logged in, picks the app bar background from the stored state, and asks
 * SettingPresenter for update info. The presenter answers through showMessage or showError, which
 * fill in the version text. Clicks open other screens, start the full update check, or log out by
 * deleting the locally stored user. Account removal first calls logOff on the server and clears
 * the local user only when the reply is successful.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.module.other.LetterActivity;
import com.velbelix.gjyunyingw.module.update.UpdateAppBean;
import com.velbelix.gjyunyingw.module.update.utils.Utils;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogSureCancel;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.mellaza.gjyyw.utils.ShareUtil;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/*
 功能：设置页面
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.ISettingView, View.OnClickListener {

    @BindView(R.id.title_bar_text)
    TextView mBarText;

    @BindView(R.id.title_bar_back)
    View mBarBack;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    @BindView(R.id.setting_message)
    View mMessage;

    @BindView(R.id.setting_password)
    View mPassword;

    @BindView(R.id.setting_about)
    View mAbout;

    @BindView(R.id.setting_update)
    View mUpdate;

    @BindView(R.id.setting_exit)
    View mExit;

    /**
     * Holds the version status text; it keeps its layout value until the presenter answers the
     * request sent from initEventAndData.
     */
    @BindView(R.id.setting_version)
    TextView mVersion;

    /**
     * Together with mUpLayout, shown only while a user is logged in; the toggle happens once, in
     * initEventAndData.
     */
    @BindView(R.id.setting_down_layout)
    View mDownLayout;

    @BindView(R.id.setting_up_layout)
    View mUpLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Setup order matters: the views must already be bound before this runs, and the update query
     * is fired here, so the version text arrives later and asynchronously through showMessage.
     */
    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.setting_title);

        // Login state is read once, so logging in or out while this screen is open does not change
        // these sections until it is recreated.
        if (LoginUtils.isLogin(mContext)) {
            mDownLayout.setVisibility(View.VISIBLE);
            mUpLayout.setVisibility(View.VISIBLE);
        } else {
            mDownLayout.setVisibility(View.GONE);
            mUpLayout.setVisibility(View.GONE);
        }

        // BaseApp.stateBean picks between the two gradient drawables; any state other than
        // isWomen() gets the blue one.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape_bule));
        }

        // Both arguments pass unchanged into getAppUpdate; the reply drives showMessage, which
        // compares the server version with the local version code.
        mPresenter.getUpdateMsg("2", "国家孕婴");
        initEvent();
    }

    private void initEvent() {
        mBarBack.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        mPassword.setOnClickListener(this);
        mAbout.setOnClickListener(this);
        mUpdate.setOnClickListener(this);
        mExit.setOnClickListener(this);
    }


    @OnClick(R.id.setting_share)
    public void onShare() {
        ShareUtil.shareLink(this, "http://www.app-host.example/download/page", "国家孕婴APP", "一站式孕婴关怀服务平台");
    }

    @OnClick(R.id.setting_privacy)
    public void onPrivacy() {
        WebviewActivity.start(this, "用户隐私政策", "https://static.app-host.example/upload/page/privacy-policy.html");
    }

    /**
     * Nothing is sent until the user confirms; cancel just closes the dialog.
     */
    @OnClick(R.id.setting_unregister)
    public void onUnregister() {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
        rxDialogSureCancel.setContent("是否确定注销账号？");

        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the id through the stored login user, so this chain needs a logged-in
                // user.
                long id = LoginUtils.getLoginUser(mContext).getEntity().getUser().getId();
                // The request runs on an io thread and its result is delivered on the main thread,
                // so the toast and finish() touch the UI from the UI thread.
                RetrofitHelper.getServiceAPI()
                        .logOff(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseEntity<String>>() {
                            @Override
                            public void accept(BaseEntity<String> entity) throws Exception {
                                // Any non-success reply shows the generic error and keeps the
                                // local user stored.
                                if (!entity.isSuccess()) {
                                    RxToast.error(getString(R.string.register_error_07));
                                    return;
                                }
                                // 注销成功后清除本地登录用户
                                if (SaveObjectUtils.removeShare(mContext, "save_user")) {
                                    EventBus.getDefault().post(new EBMessageBean(2, ""));
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // A network or parsing failure gives the same generic error as a
                                // refused request.
                                e.printStackTrace();
                                RxToast.error(getString(R.string.register_error_07));
                            }
                        });

                // Closes the dialog right after subscribing, without waiting for the server reply.
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SettingPresenter();
    }

    /**
     * Ignores msg and always shows the same generic error string.
     */
    @Override
    public void showError(String msg) {
        RxToast.error(getString(R.string.register_error_07));
    }

    /**
     * Dispatches by view id; an id not listed here does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.setting_update:
                // Starts the full update check, which shows a dialog only when a newer version
                // exists.
                mPresenter.getUpdate(mContext);
                break;
            case R.id.setting_password:
                AlterPasswordActivity.actionStart(mContext);
                break;
            case R.id.setting_message:
                LetterActivity.actionStart(mContext);
                break;
            case R.id.setting_about:
                AboutActivity.actionStart(SettingActivity.this);
                break;
            // Logout does the same local removal and EventBus post (code 2) as account removal,
            // but with no server call.
            case R.id.setting_exit:
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SaveObjectUtils.removeShare(mContext, "save_user")) {
                            EventBus.getDefault().post(new EBMessageBean(2, ""));
                            finish();
                        }

                        rxDialogSureCancel.cancel();
                    }

                });
                rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.show();
                break;
        }
    }

    /**
     * A successful reply with a null entity leaves the text unchanged. Example: version_number
     * "12" against a local version code of 11 gives the new-version text; "11" gives the
     * up-to-date text.
     */
    @Override
    public void showMessage(UpdateAppBean bean) {
        if (bean.isSuccess()) {
            if (bean.getEntity() != null) {
                if (parseVersionNumber(bean) > Utils.getVersionCode(mContext)) {
                    mVersion.setText("发现新版本");
                } else {
                    mVersion.setText("已是最新版本");
                }
            }
        } else {
            // On failure the server message is shown and the text still says up to date.
            RxToast.error(bean.getMessage());
            mVersion.setText("已是最新版本");
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when version_number is null or not a plain
     * integer, such as "1.2".
     */
    private int parseVersionNumber(UpdateAppBean bean) {
        return Integer.parseInt(bean.getEntity().getAppVersionManage().getVersion_number());
    }


    /**
     * Starts the screen with a bare intent; it carries no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returning true turns on the custom transition, and the mode below chooses its right-side
     * variant.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    /**
     * Makes the status bar translucent with alpha 0 and no offset view, so the app bar background
     * shows behind it.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
