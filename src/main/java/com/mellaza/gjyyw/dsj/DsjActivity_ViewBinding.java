/*
 * Binds DsjActivity's annotated view fields for ButterKnife: the constructors look up each view by
 * id in the decor view or a given root and assign it, failing if a required view is missing, and
 * unbind clears the fields again.
 */
package com.mellaza.gjyyw.dsj;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class DsjActivity_ViewBinding implements Unbinder {
  private DsjActivity target;

  public DsjActivity_ViewBinding(DsjActivity target) {
    // The one-argument form searches the whole window, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DsjActivity_ViewBinding(DsjActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, com.telnonia.R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DsjActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.tabLayout = null;
  }
}
