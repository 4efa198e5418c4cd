/*
 * Finds the name input and the title label in the root view and stores them in the activity's
 * mEtName and mTvTitle fields. unbind nulls both fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.telnonia.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class CcUpdateGroupInfoActivity_ViewBinding implements Unbinder {
  private CcUpdateGroupInfoActivity target;

  public CcUpdateGroupInfoActivity_ViewBinding(CcUpdateGroupInfoActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CcUpdateGroupInfoActivity target = this.target;
    // After the first unbind, target is null, so a repeated call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvTitle = null;
  }
}
