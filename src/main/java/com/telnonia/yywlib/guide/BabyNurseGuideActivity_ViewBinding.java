/*
 * Binds the activity's progress bar and pager fields by view id, and clears them again on unbind.
 */
package com.telnonia.yywlib.guide;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.NoScrollViewPager;

public class BabyNurseGuideActivity_ViewBinding implements Unbinder {
  private BabyNurseGuideActivity target;

  public BabyNurseGuideActivity_ViewBinding(BabyNurseGuideActivity target) {
    // With no view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BabyNurseGuideActivity_ViewBinding(BabyNurseGuideActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    BabyNurseGuideActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mViewPager = null;
  }
}
