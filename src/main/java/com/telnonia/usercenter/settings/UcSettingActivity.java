/*
 * Runs the settings page, where one onClick handles three rows. The app-update row checks the
 * server version, the notes row opens the considerations route, and logout asks for confirmation
 * before logging out through SettingData. The row clicks arrive through the ButterKnife binding.
 * The version check is an asynchronous request whose result is only shown as a toast.
 */
package com.telnonia.usercenter.settings;

import android.view.View;

import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BsVersionEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.router.RouteNavigator;

/**
 * 设置
 */
public class UcSettingActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_setting;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_setting_title;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Dispatches on the view id. A click from any view outside these three ids does nothing.
     */
    @OnClick({R2.id.ll_app_update, R2.id.ll_note, R2.id.ll_logout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_app_update) {
            //App更新
            checkVersion();
        } else if (id == R.id.ll_note) {
            //事项说明
            RouteNavigator.openPath(mActivity, "/usercenter/considerations");
        } else if (id == R.id.ll_logout) {
            //退出登录
            new AlertDialog(mActivity)
                    .setTitleText("提示")
                    .setMessage("退出将停止所有检测，确认退出吗？")
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only for the positive button. The cancel button has no listener
                            // set here.
                            SettingData.getInstance().logOut(mActivity, true);
                        }
                    })
                    .show();
        }
    }

    /**
     * 检测版本
     */
    private void checkVersion() {
        // On success, the server's version code is compared with the installed one; when it is
        // not newer, the installed version is toasted as name and code joined by "--", for
        // example "1.0.3--12".
        ApiClient.getInstance().fetchVersion(this, new BaseSubscriber<BsVersionEntity>(mActivity, true) {
            @Override
            protected void onSuccess(BsVersionEntity entity) {
                // The server's version value is parsed with parseIntSafe before the comparison. An
                // equal value counts as not newer: server 12 against installed 12 takes the else
                // branch. A newer version only shows a toast, and nothing is opened or downloaded
                // here.
                if (AppUtils.parseIntSafe(entity.getData().getVersionValue()) > AppUtils.getAppVersionCode()) {
                    ToastUtils.showCustomToast("发现新版本");
                } else {
                    ToastUtils.showCustomToast(AppUtils.getAppVersionName() + "--" + AppUtils.getAppVersionCode());
                }
            }

            // Status errors are ignored, so a failed check shows nothing from this page.
            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }
}
