/*
 * Connects `DiscoverFragment`'s annotated fields to views looked up by id under a given root view,
 * and clears those fields again on `unbind`. The fields are plain assignments, so the fragment can
 * use them only after the constructor has run and must not use them after `unbind`.
 */
package com.velbelix.gjyunyingw.module.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Each lookup is required. If an id is missing from `source`, Butter Knife throws, and the
   * message names the field. Typed lookups also check the view's class.
   */
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mQA = Utils.findRequiredView(source, R.id.discover_qa, "field 'mQA'");
    target.mHeightWeight = Utils.findRequiredView(source, R.id.tools_height_weight, "field 'mHeightWeight'");
    target.mTable = Utils.findRequiredView(source, R.id.tools_table, "field 'mTable'");
    target.mEdd = Utils.findRequiredView(source, R.id.tools_edd, "field 'mEdd'");
    target.mVaccination = Utils.findRequiredView(source, R.id.tools_vaccination, "field 'mVaccination'");
    target.mOvulation = Utils.findRequiredView(source, R.id.tools_ovulation, "field 'mOvulation'");
    target.mPeriod = Utils.findRequiredView(source, R.id.tools_period, "field 'mPeriod'");
  }

  /**
   * Allowed once. A second call finds `target` already null and throws `IllegalStateException`.
   * Nulling the fields lets the views be collected after the fragment's view is gone.
   */
  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mQA = null;
    target.mHeightWeight = null;
    target.mTable = null;
    target.mEdd = null;
    target.mVaccination = null;
    target.mOvulation = null;
    target.mPeriod = null;
  }
}
