/*
 * Binds UcLoginActivity's username and password inputs and its remember checkbox, and routes taps
 * on the close, login and register views to the activity's single onClick. Those three views are
 * kept in fields so unbind can remove their listeners. Every lookup is required, so a missing id
 * fails while the binding is being built.
 */
package com.telnonia.usercenter.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcLoginActivity_ViewBinding implements Unbinder {
  private UcLoginActivity target;

  private View viewClose;

  private View viewLoginCommit;

  private View viewToRegister;

  public UcLoginActivity_ViewBinding(final UcLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPsw'", EditText.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mCbRember = Utils.findRequiredViewAsType(source, R.id.login_rember, "field 'mCbRember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap on login does not send two requests.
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
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onClick'");
    viewToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcLoginActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPsw = null;
    target.mEtUsername = null;
    target.mCbRember = null;

    // Removing the listeners stops these views from reaching the activity through the click
    // callbacks after unbind.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLoginCommit.setOnClickListener(null);
    viewLoginCommit = null;
    viewToRegister.setOnClickListener(null);
    viewToRegister = null;
  }
}
