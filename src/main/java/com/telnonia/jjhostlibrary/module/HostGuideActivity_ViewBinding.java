/*
 * Links HostGuideActivity's mViewPager to the ultra_viewpager view in the inflated layout, and
 * clears that link on unbind. The constructor fills the field, and unbind may run only once.
 */
package com.telnonia.jjhostlibrary.module;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;

public class HostGuideActivity_ViewBinding implements Unbinder {
  private HostGuideActivity activity;

  public HostGuideActivity_ViewBinding(HostGuideActivity activity, View source) {
    this.activity = activity;
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mViewPager'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    HostGuideActivity target = this.activity;
    // The activity reference is nulled below, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mViewPager = null;
  }
}
