/*
 * Fills LoginActivity's view fields by looking up required ids under a source view, and routes
 * taps on the privacy view to onClickPrivacy through a DebouncingOnClickListener. unbind reverses
 * both steps: it nulls every field, removes that listener, and works only once per instance.
 */
package com.velbelix.gjyunyingw.module.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * Holds the privacy view so unbind can detach the click listener set in the constructor.
   */
  private View view2131298660;

  /**
   * Searches the window's decor view, so the content layout must already be set or the required
   * lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.mLogin = Utils
        .findRequiredViewAsType(source, R.id.register_login_button, "field 'mLogin'", ImageView.class);
    target.mLoginLayout = Utils.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout'");
    target.mForget = Utils
        .findRequiredViewAsType(source, R.id.register_login_password_forget, "field 'mForget'", TextView.class);
    target.mBack = Utils.findRequiredView(source, R.id.register_head_back, "field 'mBack'");
    target.mPasswordImg = Utils
        .findRequiredViewAsType(source, R.id.register_login_password_img, "field 'mPasswordImg'", ImageView.class);
    target.mPasswordTxt = Utils
        .findRequiredViewAsType(source, R.id.register_login_password_txt, "field 'mPasswordTxt'", TextView.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.register_login_user_img, "field 'mUserImg'", ImageView.class);
    target.mUserTxt = Utils.findRequiredViewAsType(source, R.id.register_login_user_txt, "field 'mUserTxt'", TextView.class);
    target.mRegisterNew = Utils.findRequiredViewAsType(source, R.id.register_login_new, "field 'mRegisterNew'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.register_login_head, "field 'mHead'", ImageView.class);
    target.privacyCheckbox = Utils.findRequiredViewAsType(source, R.id.privacyCheckbox, "field 'privacyCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClickPrivacy'");
    view2131298660 = view;
    // Quick repeat taps are dropped by the debouncing listener before onClickPrivacy runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogin = null;
    target.mLoginLayout = null;
    target.mForget = null;
    target.mBack = null;
    target.mPasswordImg = null;
    target.mPasswordTxt = null;
    target.mUserImg = null;
    target.mUserTxt = null;
    target.mRegisterNew = null;
    target.mHead = null;
    target.privacyCheckbox = null;

    view2131298660.setOnClickListener(null);
    view2131298660 = null;
  }
}
