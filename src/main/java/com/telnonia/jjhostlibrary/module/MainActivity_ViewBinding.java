/*
 * Binds MainActivity's tab layout and view pager by id from the given root view and clears them
 * again on unbind; unbinding is allowed once, and a second call throws IllegalStateException.
 */
package com.telnonia.jjhostlibrary.module;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.mCommonTabLayout = null;
    target.mViewPager = null;
  }
}
