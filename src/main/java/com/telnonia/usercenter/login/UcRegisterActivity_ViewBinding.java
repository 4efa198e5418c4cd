/*
 * Connects UcRegisterActivity's annotated fields to the views found under a source view, and sends
 * clicks on four views to the activity's onClick. The constructor does all lookups and listener
 * setup, and unbind clears them again.
 */
package com.telnonia.usercenter.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.ScanEditText;

public class UcRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses it to detect a second call.
   */
  private UcRegisterActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener.
   */
  private View viewGetVerificationCode;

  private View viewClose;

  private View viewRegisterCommit;

  private View viewToLogin;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so a layout
   * change shows up when binding rather than as a later null.
   */
  public UcRegisterActivity_ViewBinding(final UcRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mSetCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'mSetCompanyCode'", ScanEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtPhone'", EditText.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtAuthCode'", EditText.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPsw'", EditText.class);
    target.mEtRePsw = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtRePsw'", EditText.class);
    target.mTvAgreemnt = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreemnt'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetAuthCode' and method 'onClick'");
    target.mTvGetAuthCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetAuthCode'", TextView.class);
    viewGetVerificationCode = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-armed, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_commit, "method 'onClick'");
    viewRegisterCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_login, "method 'onClick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcRegisterActivity target = this.target;
    // A second call to unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.mSetCompanyCode = null;
    target.mEtPhone = null;
    target.mEtAuthCode = null;
    target.mEtPsw = null;
    target.mEtRePsw = null;
    target.mTvAgreemnt = null;
    target.mTvGetAuthCode = null;
    target.mCbAgreement = null;

    // Detaching each listener releases the view's hold on the listener, which refers to the
    // activity.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewRegisterCommit.setOnClickListener(null);
    viewRegisterCommit = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
  }
}
