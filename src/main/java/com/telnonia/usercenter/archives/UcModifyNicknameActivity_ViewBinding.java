/*
 * Binds UcModifyNicknameActivity's mEtName to the EditText with id et_name inside the source view
 * and clears it on unbind.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcModifyNicknameActivity_ViewBinding implements Unbinder {
  private UcModifyNicknameActivity target;

  public UcModifyNicknameActivity_ViewBinding(UcModifyNicknameActivity target, View source) {
    this.target = target;

    // Throws if et_name is missing or not an EditText; the string names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
  }

  @Override
  public void unbind() {
    UcModifyNicknameActivity target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
  }
}
