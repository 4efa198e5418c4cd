/*
 * Runs the registration form. It colours the screen from BaseApp.stateBean, validates the inputs,
 * and passes a RegUserBean to RegisterPresenter, whose callbacks close the loading dialog and then
 * either save the user and leave or show a mapped error. Requesting a code is a second path,
 * guarded by isCodeFinish and a 60-second CountDownTimer; initSendBt restores the send button when
 * the timer ends or the send fails. Taps reach a single onClick switch, except the privacy link,
 * which the binding class wires.
 */
package com.velbelix.gjyunyingw.module.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.net.ApiConstants;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.RegUserBean;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.utils.ViewAnimationUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.mellaza.gjyyw.utils.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterPresenter>
    implements RegisterContract.IRegisterView, View.OnClickListener {

  @BindView(R.id.title_bar_text) TextView mBarText;
  @BindView(R.id.title_bar_back) View mBarBack;
  @BindView(R.id.app_bar_layout) AppBarLayout mBarLayout;
  @BindView(R.id.register_graph_code) ImageView mGraphCode;

  @BindView(R.id.register_user_img) ImageView mUserImg;
  @BindView(R.id.register_phone_img) ImageView mPhoneImg;
  @BindView(R.id.register_graph_code_img) ImageView mGraphCodeImg;
  @BindView(R.id.register_phone_code_img) ImageView mPhoneCodeImg;
  @BindView(R.id.register_login_password_img) ImageView mPasswordImg;
  @BindView(R.id.register_login_img) ImageView mLoginImg;
  @BindView(R.id.register_phone_code_send) TextView mCodeSend;
  @BindView(R.id.register_own_user) LinearLayout mOwnUser;

  @BindView(R.id.register_phone_txt) EditText mPhoneTxt;
  @BindView(R.id.register_user_txt) EditText mUserTxt;
  @BindView(R.id.register_login_password_txt) EditText mPasswordTxt;
  @BindView(R.id.register_phone_code_txt) EditText mCodeTxt;
  @BindView(R.id.register_graph_code_txt) EditText mGraphCodeTxt;
  @BindView(R.id.register_own_login) TextView mOwnLogin;
  @BindView(R.id.register_layout) View mRegisterLayout;
  @BindView(R.id.privacyCheckbox)
  CheckBox privacyCheckbox;

  /**
   * Active text colour of the send button, chosen by initTheme and reapplied by initSendBt.
   */
  private int themeColor;
  /**
   * Null until the first accepted send; each new countdown replaces it.
   */
  private CountDownTimer timer;
  /**
   * Active background of the send button, kept so initSendBt can undo the grey sending look.
   */
  private Drawable codeBg;
  /**
   * True while a code may be requested; an accepted send clears it and only initSendBt sets it
   * again.
   */
  private boolean isCodeFinish=true;

  @Override protected int getLayout() {
    return R.layout.activity_register;
  }

  @Override protected boolean toggleOverridePendingTransition() {
    return true;
  }

  @Override protected TransitionMode getOverridePendingTransitionMode() {
    return TransitionMode.BOTTOM;
  }

  /**
   * Theme comes before initEvents so themeColor and codeBg are set before any tap can reach
   * initSendBt.
   */
  @Override protected void initEventAndData() {
    setBitmapCode();
    initTheme();
    initEvents();
  }

  /**
   * Both branches set the same views; the women branch uses the plain resources and the other
   * branch the blue variants.
   */
  private void initTheme(){
    mBarText.setText(R.string.register_title);
    if (BaseApp.stateBean.isWomen()) {
      themeColor = ContextCompat.getColor(mContext,R.color.public_women_color);
      mBarLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.jb_shape));
      mUserImg.setImageResource(R.mipmap.register_user);
      mPhoneImg.setImageResource(R.mipmap.register_phone);
      mGraphCodeImg.setImageResource(R.mipmap.register_graph_code);
      mPhoneCodeImg.setImageResource(R.mipmap.register_phone_code);
      mPasswordImg.setImageResource(R.mipmap.register_password);
      mLoginImg.setImageResource(R.mipmap.register_button);
      codeBg=ContextCompat.getDrawable(mContext,R.drawable.register_code_sharp);
      mOwnLogin.setTextColor(ContextCompat.getColor(mContext,R.color.register_forget_women));
    } else {
      themeColor = ContextCompat.getColor(mContext,R.color.public_men_color);
      mBarLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.jb_shape_bule));
      mUserImg.setImageResource(R.mipmap.register_user_blue);
      mPhoneImg.setImageResource(R.mipmap.register_phone_blue);
      mGraphCodeImg.setImageResource(R.mipmap.register_graph_code_blue);
      mPhoneCodeImg.setImageResource(R.mipmap.register_phone_code_blue);
      mPasswordImg.setImageResource(R.mipmap.register_password_blue);
      mLoginImg.setImageResource(R.mipmap.register_button_blue);
      codeBg=ContextCompat.getDrawable(mContext,R.drawable.register_code_blue_sharp);
      mOwnLogin.setTextColor(ContextCompat.getColor(mContext,R.color.register_forget_men));
    }
    mCodeSend.setBackground(codeBg);
    mCodeSend.setTextColor(themeColor);
  }

  /**
   * The activity handles these five views in onClick; the privacy view is wired separately.
   */
  private void initEvents(){
    mGraphCode.setOnClickListener(this);
    mBarBack.setOnClickListener(this);
    mCodeSend.setOnClickListener(this);
    mLoginImg.setOnClickListener(this);
    mOwnUser.setOnClickListener(this);
  }

  @Override protected void createPresenter() {
    mPresenter = new RegisterPresenter();
  }

  /**
   * Always shows the fixed register_error_07 text in the loading dialog, whatever msg holds.
   */
  @Override public void showError(String msg) {
    loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
  }

  @Override
  protected void setStatusBar() {
    StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
  }

  /**
   * Called when the code request itself fails: it stops any running countdown and returns the
   * button to its active state so the user can try again.
   */
  @Override public void showSendError(String msg) {
    loading.cancel(RxDialogLoading.cancelType.error, msg);
    if (timer != null) {
      timer.cancel();
    }
    initSendBt();
  }

  @OnClick(R.id.privacy)
  public void onClickPrivacy() {
    WebviewActivity.start(this, "用户隐私政策", "https://static.app.example/upload/page/privacy-policy.html");
  }

  /**
   * Loads the image code into mGraphCode from GRAPH_CODE_URL; tapping the image calls this again
   * to reload it.
   */
  public void setBitmapCode(){
    ImageLoader.loadGraphCode(mGraphCode, ApiConstants.GRAPH_CODE_URL);
  }

  /**
   * Dispatches on the id of the tapped view; ids not listed fall through to default and do
   * nothing.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_bar_back:
        finish();
        break;
      case R.id.register_graph_code:
        setBitmapCode();
        break;
      case R.id.register_login_img:
        affirmData();
        break;
      case R.id.register_own_user:
        LoginActivity.actionStart(this);
        //跳转登录
        break;
      case R.id.register_phone_code_send:
        // A tap during the countdown is ignored because isCodeFinish is false; the grey look is
        // applied only once affirmSend has started the timer and sent the request.
        if (isCodeFinish&&affirmSend()){
          isCodeFinish=false;
          mCodeSend.setTextColor(ContextCompat.getColor(mContext,R.color.hint_text_color));
          mCodeSend.setBackground(ContextCompat.getDrawable(mContext,R.drawable.register_code_grey_sharp));
        }
        break;
      default:
        break;
    }
  }

  //发送验证码
  private boolean affirmSend(){
    // Returns false with a toast when the phone or image code field is empty; otherwise it starts
    // the countdown, sends the request and returns true.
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
    // Started before the request so that finishSend and showSendError find a timer to cancel
    // whenever they run.
    startCountDown();
    mPresenter.sendCode(phone,"1",graphCode);
    return true;
  }

  private void startCountDown(){
    // Runs for 60000 ms with a tick every 1000 ms; the label shows whole seconds left, so 42750 ms
    // remaining reads as 42.
    timer = new CountDownTimer(60000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        mCodeSend.setText("还剩" + millisUntilFinished / 1000 + "秒");
      }

      // At zero the button gets back its default label, theme colours and isCodeFinish state.
      @Override public void onFinish() {
        initSendBt();
      }
    }.start();
  }

  /**
   * Cancelling stops later ticks from writing to mCodeSend after the activity is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (timer!=null){
      timer.cancel();
    }
  }

  @Override public void registerStart() {
    loading.show();
  }

  /**
   * On success it stores the user and leaves through saveData, then shows the success text;
   * otherwise the server message picks the error text.
   */
  @Override public void registerFinish(User user) {
    if (user.isSuccess()) {
      saveData(user);
      loading.cancel(RxDialogLoading.cancelType.success, getResources().getString(R.string.register_succeed));
    } else {
      switch (user.getMessage()) {
        case "regMobileExist":
          loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_06));
          break;
        case "mobileIsNull":
          loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_01));
          break;
        case "regDangerWord":
          loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_05));
          break;
        case "codeError":
          loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_03));
          break;
        case "mobileFormatError":
          loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_04));
          break;
        default:
          // Unknown messages keep the raw server text, so a message abc shows the
          // register_error_07 text followed by (abc).
          loading.cancel(RxDialogLoading.cancelType.error, getResources().getString(R.string.register_error_07) + "(" + user.getMessage() + ")");
          break;
      }
    }
  }

  /**
   * A failed send shows the server's message, stops the countdown and restores the button; a
   * successful one leaves the countdown running.
   */
  @Override public void finishSend(BaseEntity<String> entity) {
    if (entity.isSuccess()){
      loading.cancel(RxDialogLoading.cancelType.success,"发送成功");
    } else {
      loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
      timer.cancel();
      initSendBt();
    }
  }

  /**
   * Undoes the sending state set in onClick: default label, isCodeFinish true, and the colour and
   * background that initTheme kept.
   */
  private void initSendBt(){
    mCodeSend.setText(R.string.register_send_phone_code);
    isCodeFinish=true;
    mCodeSend.setTextColor(themeColor);
    mCodeSend.setBackground(codeBg);
  }

  /**
   * Checks the privacy box and then each field in order, stopping at the first failure with a
   * toast; only a full pass builds the request and shows loading.
   */
  public void affirmData() {
    if (!privacyCheckbox.isChecked()) {
      RxToast.error("请先阅读并同意隐私政策");
      return;
    }
    String nickName = mUserTxt.getText().toString();
    // The button animation plays on every attempt that passes the privacy check, even if a later
    // field check fails.
    ViewAnimationUtils.buttonAn(this.mContext,this.mRegisterLayout);
    if (nickName.isEmpty()) {
      RxToast.error(getResources().getString(R.string.register_error_02));
      return;
    }
    String phone = mPhoneTxt.getText().toString();
    if (phone.isEmpty()) {
      RxToast.error(getResources().getString(R.string.register_error_01));
      return;
    }
    String graphCode = mGraphCodeTxt.getText().toString();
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
    // Passwords need at least six characters, so 12345 is rejected and 123456 passes.
    if (password.length() < 6) {
      RxToast.error(getResources().getString(R.string.register_error_11));
      return;
    }

    StateBean stateBean=BaseApp.stateBean;
    RegUserBean regUserBean=new RegUserBean();
    regUserBean.setMobile(phone);
    regUserBean.setNickname(nickName);
    regUserBean.setPassword(password);
    // The code field must hold decimal digits within int range, since it is parsed with
    // Integer.parseInt.
    regUserBean.setCode(Integer.parseInt(phoneCode));
    // Stage 2 gives is_children 1 and every other stage gives 0; gender is 1 when isWomen holds,
    // else 0.
    regUserBean.setIs_children(stateBean.getStage()==2?1:0);
    regUserBean.setGender(stateBean.isWomen()?1:0);
    regUserBean.setIs_gl(0);
    regUserBean.setIncubation_state(stateBean.getStage());
    regUserBean.setAverage_menstrual_period(stateBean.getGuidanceDays());
    regUserBean.setLast_menstrual_perio(stateBean.getLastMenstrualPeriod());
    regUserBean.setExpected_date_of_childbirth(stateBean.getExpectedDate());
    regUserBean.setC_gender(stateBean.getcGender());
    regUserBean.setC_birthday(stateBean.getcBirthday());
    regUserBean.setC_name(stateBean.getcName());

    // Shows the loading dialog before the request; the registerFinish and showError paths in this
    // class close it.
    registerStart();
    mPresenter.registerUser(regUserBean);
  }

  /**
   * Posts an EBMessageBean with code 1 to the default EventBus, then closes this screen.
   */
  public void updateView() {
    EventBus.getDefault().post(new EBMessageBean(1,""));
    finish();
  }

  /**
   * Persists the user through LoginUtils before updateView closes the screen.
   */
  public void saveData(User user){
    LoginUtils.saveUserInfo(this, user);
    updateView();
  }

  /**
   * Starts this screen with a plain intent that carries no extras.
   */
  public static void actionStart(Context context) {
    Intent intent = new Intent(context, RegisterActivity.class);
    context.startActivity(intent);
  }
}
