/*
 * Finds the guide pager, the meal view pager and the tab strip by id and stores them in the
 * HsFoodV1Activity fields. Each lookup throws with the field name when its view is missing or has
 * another type.
 */
package com.telnonia.healthService.serviceitem.food;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;

public class HsFoodV1Activity_ViewBinding implements Unbinder {
  private HsFoodV1Activity target;

  public HsFoodV1Activity_ViewBinding(HsFoodV1Activity target, View source) {
    this.target = target;

    target.uvpGuide = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'uvpGuide'", UltraViewPager.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    // unbind works only once: it clears target first, so a second call throws, and then nulls the
    // three view fields.
    HsFoodV1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uvpGuide = null;
    target.mViewPager = null;
    target.mCommonTabLayout = null;
  }
}
