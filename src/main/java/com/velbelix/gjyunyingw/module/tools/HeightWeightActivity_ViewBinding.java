/*
 * Fills HeightWeightActivity's pager, title text, back button, app bar and tab indicator fields,
 * resolving them under the window's decor view when no root is passed. Every lookup throws if the
 * id is absent or of the wrong type. unbind nulls all five fields and releases the activity, and a
 * second call throws IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HeightWeightActivity_ViewBinding implements Unbinder {
  private HeightWeightActivity target;

  public HeightWeightActivity_ViewBinding(HeightWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeightWeightActivity_ViewBinding(HeightWeightActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // Only clicks are used on the back button, so it is bound as a plain View.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HeightWeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.magicIndicator = null;
  }
}
