/*
 * Fills the activity's view fields by resource id, either from the window's decor view or from a
 * given root view, and routes clicks on the add-record view to the activity's onClick through a
 * debouncing listener. unbind clears the fields and the click listener, and it can run only once.
 */
package com.telnonia.yywlib.growthrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.yywlib.lib.widget.imageengine.JingjueImageView;

public class GrowingCareActivity_ViewBinding implements Unbinder {
  private GrowingCareActivity target;

  private View viewAddRecord;

  public GrowingCareActivity_ViewBinding(GrowingCareActivity target) {
    // Uses the activity's whole window as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GrowingCareActivity_ViewBinding(final GrowingCareActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing or the view has the wrong type, so
    // the activity never gets a null field after binding.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCarer = Utils.findRequiredViewAsType(source, R.id.tv_carer, "field 'mTvCarer'", TextView.class);
    target.mTvCarer1 = Utils.findRequiredViewAsType(source, R.id.tv_carer1, "field 'mTvCarer1'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_value, "field 'mTvHeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'mTvWeight'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_add_record, "method 'onClick'");
    // The view is kept so unbind can remove its listener later.
    viewAddRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GrowingCareActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCommonTabLayout = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvAge = null;
    target.mTvCarer = null;
    target.mTvCarer1 = null;
    target.mTvHeight = null;
    target.mTvWeight = null;

    // Removing the listener drops the callback's reference to the activity.
    viewAddRecord.setOnClickListener(null);
    viewAddRecord = null;
  }
}
