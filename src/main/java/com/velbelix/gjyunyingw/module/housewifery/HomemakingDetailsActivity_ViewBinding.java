/*
 * Looks up, by id, each view that the activity's annotated fields name, assigns it straight into
 * those fields, and clears them all again on unbind. The single-argument constructor searches the
 * activity window's decor view, so it can only work once the content view has been set. Each
 * lookup is required: a missing id or a view of the wrong type fails during construction with a
 * message naming the field, so the layout and the field list must change together.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomemakingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, so that a second unbind can be detected.
   */
  private HomemakingDetailsActivity target;

  public HomemakingDetailsActivity_ViewBinding(HomemakingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every annotated field is assigned here; the untyped lookups, such as mBarBack and mBasicInfo,
   * fill plain View fields that the activity only uses for clicks.
   */
  public HomemakingDetailsActivity_ViewBinding(HomemakingDetailsActivity target, View source) {
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLinerLayout = Utils.findRequiredViewAsType(source, R.id.liner_layout, "field 'mLinerLayout'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.keeper_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.keeper_name, "field 'mName'", TextView.class);
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.keeper_salary, "field 'mSalary'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.keeper_age, "field 'mAge'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.keeper_address, "field 'mAddress'", TextView.class);
    target.mWorkAge = Utils.findRequiredViewAsType(source, R.id.keeper_work_age, "field 'mWorkAge'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.keeper_count, "field 'mCount'", TextView.class);
    target.mPresentation = Utils.findRequiredViewAsType(source, R.id.keeper_presentation, "field 'mPresentation'", TextView.class);
    target.mCompanyImage = Utils.findRequiredViewAsType(source, R.id.company_image, "field 'mCompanyImage'", ImageView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mRecommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'mRecommendRv'", RecyclerView.class);
    target.mBasicInfo = Utils.findRequiredView(source, R.id.basic_info, "field 'mBasicInfo'");
    target.mAppointmentNow = Utils.findRequiredView(source, R.id.appointment_now, "field 'mAppointmentNow'");
    target.mAppointment = Utils.findRequiredView(source, R.id.appointment, "field 'mAppointment'");
    target.mEvaluation = Utils.findRequiredViewAsType(source, R.id.detail_evaluation, "field 'mEvaluation'", TextView.class);
  }

  @Override
  public void unbind() {
    HomemakingDetailsActivity target = this.target;
    // unbind may be called only once; a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity keeps no reference to any of the bound views.
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mLinerLayout = null;
    target.mImage = null;
    target.mName = null;
    target.mSalary = null;
    target.mAge = null;
    target.mAddress = null;
    target.mWorkAge = null;
    target.mCount = null;
    target.mPresentation = null;
    target.mCompanyImage = null;
    target.mCompanyName = null;
    target.mRecommendRv = null;
    target.mBasicInfo = null;
    target.mAppointmentNow = null;
    target.mAppointment = null;
    target.mEvaluation = null;
  }
}
