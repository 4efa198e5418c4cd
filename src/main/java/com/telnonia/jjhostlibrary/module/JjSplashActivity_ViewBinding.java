/*
 * Links JjSplashActivity's mIvBg to the flash_bg image view in the inflated layout, and clears
 * that link on unbind. After unbind, mIvBg is null, which is why the activity checks it before
 * use.
 */
package com.telnonia.jjhostlibrary.module;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class JjSplashActivity_ViewBinding implements Unbinder {
  private JjSplashActivity activity;

  public JjSplashActivity_ViewBinding(JjSplashActivity activity, View source) {
    this.activity = activity;
    activity.mIvBg = Utils.findRequiredViewAsType(source, R.id.flash_bg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    JjSplashActivity target = this.activity;
    // A second unbind finds the reference already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mIvBg = null;
  }
}
