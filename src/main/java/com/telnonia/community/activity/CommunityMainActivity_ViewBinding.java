/*
 * Connects a CommunityMainActivity to views under a source view. The constructor assigns six
 * required views to the activity's fields and forwards clicks on the rl_group view to the
 * activity's onClick. unbind undoes both, and works only once per binding.
 */
package com.telnonia.community.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class CommunityMainActivity_ViewBinding implements Unbinder {
  private CommunityMainActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View rlGroupView;

  public CommunityMainActivity_ViewBinding(final CommunityMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabScrollLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", JingjueImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_totalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tv_totalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'onClick'");
    rlGroupView = view;
    // Debouncing drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.mLlParent = null;
    target.mCommonTabLayout = null;
    target.mViewPager = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_totalNum = null;

    rlGroupView.setOnClickListener(null);
    rlGroupView = null;
  }
}
