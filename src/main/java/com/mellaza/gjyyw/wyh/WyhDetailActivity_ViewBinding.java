/*
 * Finds the tab layout and pager of WyhDetailActivity by id and clears them in unbind. A missing
 * or wrongly typed view throws when binding, and a second unbind throws IllegalStateException.
 */
package com.mellaza.gjyyw.wyh;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.tabs.TabLayout;

public class WyhDetailActivity_ViewBinding implements Unbinder {
  private WyhDetailActivity target;

  public WyhDetailActivity_ViewBinding(WyhDetailActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WyhDetailActivity_ViewBinding(WyhDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    WyhDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
