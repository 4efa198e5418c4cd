/*
 * Binds mTvContent of a YywGrowingLineTipDialog to the tv_content view and clears it again.
 * ButterKnife.bind(this, v) in the dialog reaches the two-argument constructor, while the
 * one-argument form searches the dialog's window decor view.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class YywGrowingLineTipDialog_ViewBinding implements Unbinder {
  private YywGrowingLineTipDialog target;

  @UiThread
  public YywGrowingLineTipDialog_ViewBinding(YywGrowingLineTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YywGrowingLineTipDialog_ViewBinding(YywGrowingLineTipDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_content is absent from source or is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YywGrowingLineTipDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
