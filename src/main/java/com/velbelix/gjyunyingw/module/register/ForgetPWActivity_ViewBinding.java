/*
 * Binds the fourteen view fields of ForgetPWActivity to views in its layout and clears them again.
 * The one-argument constructor searches from the window's decor view; the two-argument one accepts
 * any root view. Each lookup uses a resource id and an expected type. The quoted string names the
 * field in ButterKnife's error message when a required view is missing or has another type. unbind
 * may be called once; it drops the target and sets every bound field back to null.
 */
package com.velbelix.gjyunyingw.module.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class ForgetPWActivity_ViewBinding implements Unbinder {
  private ForgetPWActivity target;

  public ForgetPWActivity_ViewBinding(ForgetPWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPWActivity_ViewBinding(ForgetPWActivity target, View source) {
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // mBarBack is declared as a plain View, so it needs no type check.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mGraphCode = Utils.findRequiredViewAsType(source, R.id.forget_graph_code, "field 'mGraphCode'", ImageView.class);
    target.mPhoneImg = Utils.findRequiredViewAsType(source, R.id.forget_phone_img, "field 'mPhoneImg'", ImageView.class);
    target.mGraphCodeImg = Utils.findRequiredViewAsType(source, R.id.forget_graph_code_img, "field 'mGraphCodeImg'", ImageView.class);
    target.mPhoneCodeImg = Utils.findRequiredViewAsType(source, R.id.forget_phone_code_img, "field 'mPhoneCodeImg'", ImageView.class);
    target.mPasswordImg = Utils.findRequiredViewAsType(source, R.id.forget_login_password_img, "field 'mPasswordImg'", ImageView.class);
    target.mLoginImg = Utils.findRequiredViewAsType(source, R.id.forget_login_img, "field 'mLoginImg'", ImageView.class);
    target.mCodeSend = Utils.findRequiredViewAsType(source, R.id.forget_phone_code_send, "field 'mCodeSend'", TextView.class);
    target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.forget_phone_txt, "field 'mPhoneTxt'", EditText.class);
    target.mPasswordTxt = Utils.findRequiredViewAsType(source, R.id.forget_login_password_txt, "field 'mPasswordTxt'", EditText.class);
    target.mCodeTxt = Utils.findRequiredViewAsType(source, R.id.forget_phone_code_txt, "field 'mCodeTxt'", EditText.class);
    target.mGraphCodeTxt = Utils.findRequiredViewAsType(source, R.id.forget_graph_code_txt, "field 'mGraphCodeTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPWActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mGraphCode = null;
    target.mPhoneImg = null;
    target.mGraphCodeImg = null;
    target.mPhoneCodeImg = null;
    target.mPasswordImg = null;
    target.mLoginImg = null;
    target.mCodeSend = null;
    target.mPhoneTxt = null;
    target.mPasswordTxt = null;
    target.mCodeTxt = null;
    target.mGraphCodeTxt = null;
  }
}
