/*
 * Connects UcVerificationCodeLoginActivity's annotated fields to views under a source view, and
 * sends clicks on four views to the activity's onClick. The constructor looks up every view and
 * sets the listeners, and unbind clears fields and listeners and may run only once.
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

public class UcVerificationCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses it as a guard against a second call.
   */
  private UcVerificationCodeLoginActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View viewClose;

  private View viewLoginCommit;

  private View viewGetVerificationCode;

  private View viewContainer;

  /**
   * Every lookup is required and throws if the layout lacks the id or the view type differs.
   */
  public UcVerificationCodeLoginActivity_ViewBinding(final UcVerificationCodeLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtAuthCode'", EditText.class);
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", EditText.class);
    // The code button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetAuthCode' and method 'onClick'");
    target.mTvGetAuthCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetAuthCode'", TextView.class);
    viewGetVerificationCode = view;
    // Debouncing drops a second tap that arrives before the listener is re-armed, so onClick runs
    // once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_commit, "method 'onClick'");
    viewLoginCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container is bound only for clicks, which the activity uses to hide the keyboard.
    view = Utils.findRequiredView(source, R.id.cl_container, "method 'onClick'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcVerificationCodeLoginActivity target = this.target;
    // A repeated unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtAuthCode = null;
    target.mEtInvitationCode = null;
    target.mTvGetAuthCode = null;
    target.mCbAgreement = null;
    target.mTvAgreement = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity through them.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLoginCommit.setOnClickListener(null);
    viewLoginCommit = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
