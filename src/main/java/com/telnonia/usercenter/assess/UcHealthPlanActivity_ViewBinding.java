/*
 * Connects a UcHealthPlanActivity to its inflated layout. The constructor looks up each required
 * view under the given root by resource id and stores it in the matching activity field. It also
 * attaches debounced click listeners to six views, and all of them forward to the activity's
 * onClick. The views that carry listeners are kept in fields of this binder so that unbind can
 * later detach them. unbind clears every assigned activity field and listener and may run only
 * once, and the constructor must run before the activity touches any of those fields.
 */
package com.telnonia.usercenter.assess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.telnonia.R;
import com.telnonia.baselib.widget.JjSlantTextView;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;

public class UcHealthPlanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and a null value marks the binding as already released.
   */
  private UcHealthPlanActivity target;

  /**
   * The six View fields exist only so that unbind can remove the listeners set in the constructor,
   * and no activity field refers to the last five of them.
   */
  private View llBottomView;

  private View manageTargetMoreView;

  private View sportDetailsView;

  private View foodInputView;

  private View contactCustomerServiceView;

  private View whatGainView;

  /**
   * Each lookup passes a description that appears in the exception thrown when the id is missing
   * from source or, for the typed lookups, when the found view has a different class, so a layout
   * change fails here rather than as a later NullPointerException.
   */
  public UcHealthPlanActivity_ViewBinding(final UcHealthPlanActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mPcFood = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPcFood'", PieChart.class);
    target.mIvIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'mIvIntroduce'", JingjueImageView.class);
    // ll_bottom is both a field and a click target, so it is found once as a plain View, cast
    // separately for the field, and kept in llBottomView for unbind.
    View view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onClick'");
    target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    llBottomView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has finished with
    // the previous debounced click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so the view keeps a
        // reference to the activity until unbind clears the listener.
        target.onClick(v);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'mTvTopTip'", TextView.class);
    target.mLlSelectCf = Utils.findRequiredViewAsType(source, R.id.ll_select_chufang, "field 'mLlSelectCf'", LinearLayout.class);
    target.mLlAllService = Utils.findRequiredViewAsType(source, R.id.ll_all_service, "field 'mLlAllService'", LinearLayout.class);
    target.mLlCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_customer_service, "field 'mLlCustomerService'", LinearLayout.class);
    target.mLlCfAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_chufang_analysis, "field 'mLlCfAnalysis'", LinearLayout.class);
    target.mClCfAndQy = Utils.findRequiredViewAsType(source, R.id.cl_chufang_analysis_and_qy, "field 'mClCfAndQy'", ConstraintLayout.class);
    // This is bound as a plain View with no type check, so any view class placed under this id is
    // accepted.
    target.mVCfAnalysisLine = Utils.findRequiredView(source, R.id.v_chufang_analysis_line, "field 'mVCfAnalysisLine'");
    target.mRvManageTarget = Utils.findRequiredViewAsType(source, R.id.rv_manage_target, "field 'mRvManageTarget'", RecyclerView.class);
    target.mTvCfAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_chufang_analysis_content, "field 'mTvCfAnalysis'", TextView.class);
    target.mTvQyTitle = Utils.findRequiredViewAsType(source, R.id.tv_qy_title, "field 'mTvQyTitle'", TextView.class);
    target.mTvQyCustom = Utils.findRequiredViewAsType(source, R.id.tv_qy_content, "field 'mTvQyCustom'", TextView.class);
    target.mTvQyAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_qy_content1, "field 'mTvQyAnalysis'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'mTvTime'", TextView.class);
    target.mTvManageTarget = Utils.findRequiredViewAsType(source, R.id.tv_manage_target_more, "field 'mTvManageTarget'", TextView.class);
    target.mIvManageTarget = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'mIvManageTarget'", ImageView.class);
    target.mTvSportEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_effective_time, "field 'mTvSportEffectiveTime'", TextView.class);
    target.mTvSportGain = Utils.findRequiredViewAsType(source, R.id.tv_sport_gain, "field 'mTvSportGain'", TextView.class);
    target.mTvFoodValue = Utils.findRequiredViewAsType(source, R.id.tv_food_value, "field 'mTvFoodValue'", TextView.class);
    target.mTvFoodValue1 = Utils.findRequiredViewAsType(source, R.id.tv_food_value1, "field 'mTvFoodValue1'", TextView.class);
    target.mTvFoodValue2 = Utils.findRequiredViewAsType(source, R.id.tv_food_value2, "field 'mTvFoodValue2'", TextView.class);
    target.mTvFoodValue3 = Utils.findRequiredViewAsType(source, R.id.tv_food_value3, "field 'mTvFoodValue3'", TextView.class);
    target.mTvFoodValue4 = Utils.findRequiredViewAsType(source, R.id.tv_food_value4, "field 'mTvFoodValue4'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", JjSlantTextView.class);
    target.mClmCommonParent = Utils.findRequiredViewAsType(source, R.id.cl_common_tab_layout, "field 'mClmCommonParent'", ConstraintLayout.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mRvChuFang = Utils.findRequiredViewAsType(source, R.id.rv_chufang, "field 'mRvChuFang'", RecyclerView.class);
    target.mRvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'mRvUsers'", RecyclerView.class);
    // From here on the views are needed only for clicks, so no activity field is set and only the
    // listener and the binder's own reference remain.
    view = Utils.findRequiredView(source, R.id.ll_manage_target_more, "method 'onClick'");
    manageTargetMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick with the clicked view, so the activity must tell
        // them apart from v, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_details, "method 'onClick'");
    sportDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_input, "method 'onClick'");
    foodInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "method 'onClick'");
    contactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_what_gain, "method 'onClick'");
    whatGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Like the other five listeners, this one forwards the whole click to the activity and
        // does no work of its own.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so that the nulling below can still
    // reach the activity.
    UcHealthPlanActivity target = this.target;
    // A second unbind call fails here instead of running into null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view hierarchy be collected even if the activity object
    // outlives it, and after this the activity must not use these fields.
    target.mAppBarLayout = null;
    target.mNestedScrollView = null;
    target.mPcFood = null;
    target.mIvIntroduce = null;
    target.mLlBottom = null;
    target.mTvTopTitle = null;
    target.mTvTopTip = null;
    target.mLlSelectCf = null;
    target.mLlAllService = null;
    target.mLlCustomerService = null;
    target.mLlCfAnalysis = null;
    target.mClCfAndQy = null;
    target.mVCfAnalysisLine = null;
    target.mRvManageTarget = null;
    target.mTvCfAnalysis = null;
    target.mTvQyTitle = null;
    target.mTvQyCustom = null;
    target.mTvQyAnalysis = null;
    target.mTvTime = null;
    target.mTvManageTarget = null;
    target.mIvManageTarget = null;
    target.mTvSportEffectiveTime = null;
    target.mTvSportGain = null;
    target.mTvFoodValue = null;
    target.mTvFoodValue1 = null;
    target.mTvFoodValue2 = null;
    target.mTvFoodValue3 = null;
    target.mTvFoodValue4 = null;
    target.mTvPrice = null;
    target.mTvPrice1 = null;
    target.mClmCommonParent = null;
    target.mCommonTabLayout = null;
    target.mRvChuFang = null;
    target.mRvUsers = null;

    // Removing each listener breaks the chain from view to listener to activity, and the binder's
    // own view references are then dropped too.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    manageTargetMoreView.setOnClickListener(null);
    manageTargetMoreView = null;
    sportDetailsView.setOnClickListener(null);
    sportDetailsView = null;
    foodInputView.setOnClickListener(null);
    foodInputView = null;
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
    whatGainView.setOnClickListener(null);
    whatGainView = null;
  }
}
