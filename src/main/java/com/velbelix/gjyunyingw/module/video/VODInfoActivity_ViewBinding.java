/*
 * Binds the views of the video detail screen into the fields of VODInfoActivity by id, and nulls
 * them again on unbind. Each lookup throws if a required view is missing or has another type.
 */
package com.velbelix.gjyunyingw.module.video;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VODInfoActivity_ViewBinding implements Unbinder {
  private VODInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public VODInfoActivity_ViewBinding(VODInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VODInfoActivity_ViewBinding(VODInfoActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.bar_back, "field 'mBarBack'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.vod_title, "field 'mTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.vod_count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    VODInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.mBarBack = null;
    target.mTitle = null;
    target.mCount = null;
  }
}
