/*
 * Fills AlterPasswordActivity's six @BindView fields from views found by id. unbind nulls all of
 * them so the activity no longer holds its views.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  private AlterPasswordActivity target;

  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target) {
    // The window's decor view is searched, so this works only after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing. findRequiredViewAsType also throws when the
    // view is of another class. The quoted field name goes into that error message.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.alter_old_password, "field 'mOldPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.alter_new_password, "field 'mNewPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.alter_confirm_password, "field 'mConfirmPassword'", EditText.class);
    target.mSubmit = Utils.findRequiredView(source, R.id.alter_submit, "field 'mSubmit'");
  }

  @Override
  public void unbind() {
    AlterPasswordActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarBack = null;
    target.mBarText = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mSubmit = null;
  }
}
