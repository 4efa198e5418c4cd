/*
 * Finds the required ultra_viewpager view in the source layout and stores it in
 * LsWifiGuideActivity's mPageView. unbind clears that field and throws IllegalStateException if it
 * is called a second time.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;

public class LsWifiGuideActivity_ViewBinding implements Unbinder {
  private LsWifiGuideActivity target;

  public LsWifiGuideActivity_ViewBinding(LsWifiGuideActivity target, View source) {
    this.target = target;

    target.mPageView = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mPageView'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    LsWifiGuideActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageView = null;
  }
}
