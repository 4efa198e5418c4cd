/*
 * Password-reset screen: the user enters a phone number, the image captcha shown in mGraphCode, an
 * SMS code and a new password. Tapping the send button checks phone and captcha, starts a
 * 60-second countdown and asks ForgetPWPresenter to send the SMS code. Tapping the submit image
 * checks all four fields and asks the presenter to update the password. The presenter answers
 * through finishSend, showSendError, showMessage or showError, which close the loading dialog; a
 * send failure also stops the countdown and restores the send button. themeColor and codeBg are
 * set once in initTheme and reused each time the button is restored.
 */
package com.velbelix.gjyunyingw.module.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.net.ApiConstants;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.mellaza.gjyyw.utils.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;

public class ForgetPWActivity extends BaseActivity<ForgetPWPresenter> implements ForgetPWContract.IForgetPWView, View.OnClickListener {
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.forget_graph_code)
    ImageView mGraphCode;
    @BindView(R.id.forget_phone_img)
    ImageView mPhoneImg;
    @BindView(R.id.forget_graph_code_img)
    ImageView mGraphCodeImg;
    @BindView(R.id.forget_phone_code_img)
    ImageView mPhoneCodeImg;
    @BindView(R.id.forget_login_password_img)
    ImageView mPasswordImg;
    @BindView(R.id.forget_login_img)
    ImageView mLoginImg;
    @BindView(R.id.forget_phone_code_send)
    TextView mCodeSend;
    @BindView(R.id.forget_phone_txt)
    EditText mPhoneTxt;
    @BindView(R.id.forget_login_password_txt)
    EditText mPasswordTxt;
    @BindView(R.id.forget_phone_code_txt)
    EditText mCodeTxt;
    @BindView(R.id.forget_graph_code_txt)
    EditText mGraphCodeTxt;
    /**
     * Countdown for the send button. Only startCountDown creates it, so it stays null until the
     * first send passes validation, which is why onDestroy checks it.
     */
    private CountDownTimer timer;

    /**
     * Theme colour and send-button background chosen in initTheme. initSendBt reapplies them, so
     * initTheme must run before the button can be restored.
     */
    private int themeColor;
    private Drawable codeBg;
    /**
     * True while the send button may be used. It is cleared when a send starts and set again by
     * initSendBt, so taps during the countdown are ignored.
     */
    private boolean isCodeFinish = true;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pw;
    }

    @Override
    protected void initEventAndData() {
        // The captcha image is requested first, then the theme is applied, then listeners are
        // attached, so no click can reach onClick before themeColor and codeBg exist.
        setBitmapCode();
        initTheme();
        initEvents();
    }

    //主题配置
    private void initTheme() {
        mBarText.setText(R.string.register_forget);
        // Both branches set the same views and fields, each with one of two resource sets, chosen
        // by the flag on the shared BaseApp.stateBean.
        if (BaseApp.stateBean.isWomen()) {
            themeColor = ContextCompat.getColor(mContext, R.color.public_women_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
            mPhoneImg.setImageResource(R.mipmap.register_phone);
            mGraphCodeImg.setImageResource(R.mipmap.register_graph_code);
            mPhoneCodeImg.setImageResource(R.mipmap.register_phone_code);
            mPasswordImg.setImageResource(R.mipmap.register_password);
            mLoginImg.setImageResource(R.mipmap.register_button);
            codeBg = ContextCompat.getDrawable(mContext, R.drawable.register_code_sharp);
        } else {
            themeColor = ContextCompat.getColor(mContext, R.color.public_men_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
            mPhoneImg.setImageResource(R.mipmap.register_phone_blue);
            mGraphCodeImg.setImageResource(R.mipmap.register_graph_code_blue);
            mPhoneCodeImg.setImageResource(R.mipmap.register_phone_code_blue);
            mPasswordImg.setImageResource(R.mipmap.register_password_blue);
            mLoginImg.setImageResource(R.mipmap.register_button_blue);
            codeBg = ContextCompat.getDrawable(mContext, R.drawable.register_code_blue_sharp);
        }
        mCodeSend.setBackground(codeBg);
        mCodeSend.setTextColor(themeColor);

    }

    private void initEvents() {
        mGraphCode.setOnClickListener(this);
        mBarBack.setOnClickListener(this);
        mCodeSend.setOnClickListener(this);
        mLoginImg.setOnClickListener(this);
    }

    //获取图片验证码
    public void setBitmapCode() {
        // Loads the image captcha from its fixed URL into mGraphCode; onClick calls this again
        // when the image is tapped, to fetch a new one.
        ImageLoader.loadGraphCode(mGraphCode, ApiConstants.GRAPH_CODE_URL);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ForgetPWPresenter();
    }

    @Override
    public void finishSend(BaseEntity<String> entity) {
        // On a failed send the countdown is stopped and the button restored so the user can retry
        // at once. timer is non-null here because affirmSend starts it before sending.
        if (entity.isSuccess()) {
            loading.cancel(RxDialogLoading.cancelType.success, "发送成功");
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
            timer.cancel();
            initSendBt();
        }
    }

    @Override
    public void showSendError(String message) {
        loading.cancel(RxDialogLoading.cancelType.error, message);
        timer.cancel();
        initSendBt();
    }

    @Override
    public void showError(String message) {
        // The message passed in is not shown; the same resource string is used for any failure of
        // the password update.
        loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
    }

    @Override
    public void showMessage(BaseEntity<String> entity) {
        if (entity.isSuccess()) {
            loading.cancel(RxDialogLoading.cancelType.success, "密码修改成功");
            // The screen closes only after a successful update; on failure the user stays and can
            // correct the input.
            finish();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back://返回按钮
                finish();
                break;
            case R.id.forget_login_img:
                affirmData();
                break;
            case R.id.forget_phone_code_send:
                // The && short-circuits, so affirmSend runs, and may send, only when no countdown
                // is active. If it returns false because a field is empty, the button keeps its
                // normal look.
                if (isCodeFinish && affirmSend()) {
                    isCodeFinish = false;
                    mCodeSend.setTextColor(ContextCompat.getColor(mContext, R.color.hint_text_color));
                    mCodeSend.setBackground(ContextCompat.getDrawable(mContext, R.drawable.register_code_grey_sharp));
                }

                break;
            case R.id.forget_graph_code://图形验证码
                setBitmapCode();
                break;
        }
    }

    private void affirmData() {
        String phone = mPhoneTxt.getText().toString();
        if (phone.isEmpty()) {
            RxToast.error(getResources().getString(R.string.register_error_01));
            return;
        }

        String graphCode = mGraphCodeTxt.getText().toString();
        // The captcha must be filled in before submitting, but only phone, SMS code and password
        // are passed to updatePW.
        if (graphCode.isEmpty()) {
            RxToast.error(getResources().getString(R.string.register_error_09));
            return;
        }

        String phoneCode = mCodeTxt.getText().toString();
        if (phoneCode.isEmpty()) {
            RxToast.error(getResources().getString(R.string.register_error_12));
            return;
        }

        String password = mPasswordTxt.getText().toString();
        if (password.isEmpty()) {
            RxToast.error(getResources().getString(R.string.register_error_10));
            return;
        }

        // The limit is inclusive: 6 to 18 characters pass, so a 5-character or a 19-character
        // password is rejected.
        if (password.length() < 6 || password.length() > 18) {
            RxToast.error(getResources().getString(R.string.register_error_11));
            return;
        }
        // The loading dialog shown here is closed by showMessage or showError.
        loading.show();
        mPresenter.updatePW(phone, phoneCode, password);

    }

    private boolean affirmSend() {
        String phone = mPhoneTxt.getText().toString();
        if (phone.isEmpty()) {
            RxToast.error(getResources().getString(R.string.register_error_01));
            return false;
        }

        String graphCode = mGraphCodeTxt.getText().toString();
        if (graphCode.isEmpty()) {
            RxToast.error(getResources().getString(R.string.register_error_09));
            return false;
        }
        // The countdown starts before the request is made, so finishSend and showSendError always
        // find a timer to cancel.
        startCountDown();
        // The second argument is the fixed value "2", passed as whereType.
        mPresenter.sendCode(phone, "2", graphCode);
        return true;
    }

    /**
     * 验证码倒计时
     */
    private void startCountDown() {
        // 60 000 ms in total with a tick every 1 000 ms. The label shows whole seconds by integer
        // division, e.g. 42 500 ms left shows 42.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCodeSend.setText("还剩" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // When the minute runs out, the button returns to its themed, usable state.
                initSendBt();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks do not update views after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Restores the send button's text, colour and background and re-enables sending; called when
     * the countdown ends and after any send failure.
     */
    private void initSendBt() {
        mCodeSend.setText(R.string.register_send_phone_code);
        isCodeFinish = true;
        mCodeSend.setTextColor(themeColor);
        mCodeSend.setBackground(codeBg);
    }


    /**
     * Opens this screen with no extras; LoginActivity uses it for its forgot-password link.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ForgetPWActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
