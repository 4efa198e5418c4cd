/*
 * Hosts a QR capture fragment and acts on each decoded text according to the mode chosen in the
 * radio group. In the first mode, a logged-in user's id and the numeric code are sent to the
 * presenter for binding, and showBindingMsg reports the answer. The second mode opens the
 * certificate screen with the text, and the third only shows a notice. Each of these paths ends
 * the activity, as do a failed decode and an error. A tap on linear1 toggles the torch, with
 * isOpen tracking its state.
 */
package com.velbelix.gjyunyingw.module.scaner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * @Explain:扫码界面
 */
public class ScanerActivity extends BaseActivity<ScanerPresenter>
        implements ScanerContract.IScanerView {
    @BindView(R.id.title_bar_back)
    View mBarback;
    @BindView(R.id.qr_code_sort)
    RadioGroup mCodeSort;

    /**
     * This is static, so the torch state is shared by all instances. Each new screen resets it, as
     * its camera starts with the torch off.
     */
    public static boolean isOpen = false;
    private CaptureFragment captureFragment;
    private StateBean stateBean;
    /**
     * Defaults to the second mode, so until the user changes the radio group a scan opens the
     * certificate screen; the listener in initEvent keeps this field in step.
     */
    private int checkedId = R.id.qr_code_02;

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Reads the mode at the time of the scan, not when the screen opened.
            switch (checkedId) {
                case R.id.qr_code_01:
                    // If isLogin returns false, nothing further happens here and the screen stays
                    // open.
                    if (LoginUtils.isLogin(mContext, true)) {
                        User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
                        if (user != null) {
                            // isNumeric also accepts an empty string, hence the length check;
                            // fewer than 19 characters means at most 18 digits, which always fits
                            // in a long, e.g. 999999999999999999 parses, while a 19-digit value
                            // could exceed Long.MAX_VALUE.
                            if (isNumeric(result) && result.length() > 0 && result.length() < 19) {
                                loading.show();
                                // The loading dialog shown here is closed later by showBindingMsg
                                // or showError.
                                mPresenter.qrCodeBinding(user.getEntity().getUser().getId(), Long.parseLong(result));
                            } else {
                                RxToast.normal("数据格式错误");
                                finish();
                            }
                        }
                    }
                    break;
                case R.id.qr_code_02:
                    // The decoded text is passed unchanged as the certificate number.
                    CertificateActivity.actionStart(mContext, result);
                    finish();
                    break;
                case R.id.qr_code_03:
                    RxToast.normal("该产品未经过孕婴安全质量检测");
                    finish();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onAnalyzeFailed() {
            RxToast.normal("解析失败", Toast.LENGTH_LONG);
            finish();
        }
    };


    @Override
    protected void initEventAndData() {
        // The fragment is given its layout and callback before the transaction below attaches it.
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        stateBean = BaseApp.stateBean;
        isOpen = false;
        initView();
        initEvent();
    }

    private void initEvent() {
        mBarback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCodeSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The parameter shadows the field, so the field is reached through the outer
                // instance.
                ScanerActivity.this.checkedId = checkedId;
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ScanerPresenter();
    }

    @Override
    public void showError(String msg) {
        // Closes the dialog with the error message and ends the screen, for both binding and login
        // failures.
        loading.cancel(RxDialogLoading.cancelType.error, msg);
        finish();
    }

    /**
     * 初始化我们的界面
     */
    private void initView() {

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear1);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the torch through CodeUtils and records the new state; isOpen must match
                // the real torch for the tap to alternate correctly.
                if (!isOpen) {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                }
            }
        });
    }
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scaner;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void showBindingMsg(BaseEntity baseEntity) {
        // On success, events with codes 8 and 9 are posted for other subscribers before the screen
        // closes; on failure, the server's message is shown instead.
        if (baseEntity.isSuccess()) {
            loading.cancel(RxDialogLoading.cancelType.success, "恭喜绑定成功");
            EventBus.getDefault().post(new EBMessageBean(8, ""));
            EventBus.getDefault().post(new EBMessageBean(9, ""));
            finish();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, baseEntity.getMessage());
            finish();
        }
    }

    @Override
    public void showMessage(User user) {
        // On success the user is saved and event 1 is posted with empty text; on failure the saved
        // user is removed, the login screen opened and event 1 posted with "verification". The
        // screen closes either way.
        if (user.isSuccess()) {
            LoginUtils.saveUserInfo(mContext, user);
            loading.cancel(RxDialogLoading.cancelType.success, "恭喜绑定成功");
            EventBus.getDefault().post(new EBMessageBean(1, ""));
        } else {
            SaveObjectUtils.removeShare(mContext, "save_user");
            loading.cancel(RxDialogLoading.cancelType.error, "账号异常请重新登录");
            LoginActivity.actionStart(mContext);
            EventBus.getDefault().post(new EBMessageBean(1, "verification"));
        }
        finish();
    }

    //判断一个字符串是否都为数字
    public boolean isNumeric(String str) {
        // matches needs the whole string to be digits, and the star lets an empty string pass.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

}
