/*
 * Fills RegisterActivity's twenty view fields by looking up required ids under a source view, and
 * routes taps on the privacy view to onClickPrivacy through a DebouncingOnClickListener. The other
 * clickable views get their listeners from the activity's own initEvents, not from here. unbind
 * nulls each field, removes the privacy listener, and works only once per instance.
 */
package com.velbelix.gjyunyingw.module.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private RegisterActivity target;

  /**
   * Keeps the privacy view so unbind can remove the listener attached below.
   */
  private View view2131298660;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up here must exist in the searched tree; target is final so the anonymous
   * listener can call back into it.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // Plain View fields use findRequiredView, which checks that the view is present but applies no
    // cast.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mGraphCode = Utils.findRequiredViewAsType(source, R.id.register_graph_code, "field 'mGraphCode'", ImageView.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.register_user_img, "field 'mUserImg'", ImageView.class);
    target.mPhoneImg = Utils.findRequiredViewAsType(source, R.id.register_phone_img, "field 'mPhoneImg'", ImageView.class);
    target.mGraphCodeImg = Utils.findRequiredViewAsType(source, R.id.register_graph_code_img, "field 'mGraphCodeImg'", ImageView.class);
    target.mPhoneCodeImg = Utils.findRequiredViewAsType(source, R.id.register_phone_code_img, "field 'mPhoneCodeImg'", ImageView.class);
    target.mPasswordImg = Utils.findRequiredViewAsType(source, R.id.register_login_password_img, "field 'mPasswordImg'", ImageView.class);
    target.mLoginImg = Utils.findRequiredViewAsType(source, R.id.register_login_img, "field 'mLoginImg'", ImageView.class);
    target.mCodeSend = Utils.findRequiredViewAsType(source, R.id.register_phone_code_send, "field 'mCodeSend'", TextView.class);
    target.mOwnUser = Utils.findRequiredViewAsType(source, R.id.register_own_user, "field 'mOwnUser'", LinearLayout.class);
    target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.register_phone_txt, "field 'mPhoneTxt'", EditText.class);
    target.mUserTxt = Utils.findRequiredViewAsType(source, R.id.register_user_txt, "field 'mUserTxt'", EditText.class);
    target.mPasswordTxt = Utils.findRequiredViewAsType(source, R.id.register_login_password_txt, "field 'mPasswordTxt'", EditText.class);
    target.mCodeTxt = Utils.findRequiredViewAsType(source, R.id.register_phone_code_txt, "field 'mCodeTxt'", EditText.class);
    target.mGraphCodeTxt = Utils.findRequiredViewAsType(source, R.id.register_graph_code_txt, "field 'mGraphCodeTxt'", EditText.class);
    target.mOwnLogin = Utils.findRequiredViewAsType(source, R.id.register_own_login, "field 'mOwnLogin'", TextView.class);
    target.mRegisterLayout = Utils.findRequiredView(source, R.id.register_layout, "field 'mRegisterLayout'");
    target.privacyCheckbox = Utils.findRequiredViewAsType(source, R.id.privacyCheckbox, "field 'privacyCheckbox'", CheckBox.class);
    // The description names the method this view feeds rather than a field.
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClickPrivacy'");
    view2131298660 = view;
    // Taps that follow one another too closely are dropped before they reach onClickPrivacy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mGraphCode = null;
    target.mUserImg = null;
    target.mPhoneImg = null;
    target.mGraphCodeImg = null;
    target.mPhoneCodeImg = null;
    target.mPasswordImg = null;
    target.mLoginImg = null;
    target.mCodeSend = null;
    target.mOwnUser = null;
    target.mPhoneTxt = null;
    target.mUserTxt = null;
    target.mPasswordTxt = null;
    target.mCodeTxt = null;
    target.mGraphCodeTxt = null;
    target.mOwnLogin = null;
    target.mRegisterLayout = null;
    target.privacyCheckbox = null;

    // Removing the listener releases the reference to the activity that the anonymous class holds.
    view2131298660.setOnClickListener(null);
    view2131298660 = null;
  }
}
