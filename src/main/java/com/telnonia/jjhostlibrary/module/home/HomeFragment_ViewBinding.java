/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up fifteen views by id
 * into the fragment's fields and wires thirteen clickable views to the fragment's onClick; unbind
 * undoes both. Every lookup is required, so a missing id or a view of the wrong class fails at
 * bind time. That exception names the field or method, instead of leaving a null to surface later.
 * unbind may run once; a second call throws.
 */
package com.telnonia.jjhostlibrary.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.telnonia.R;
import com.telnonia.baselib.widget.JjDragFloatView;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is also what makes a second unbind throw.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can detach exactly the listeners this binding attached.
   */
  private View[] clickViews;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The fragment names its views by raw ids; these are the layout's ids for them.
    target.mClTopParent = Utils.findRequiredViewAsType(source, R.id.cl_top_parent, "field 'mClTopParent'", ConstraintLayout.class);
    // dragFloatActionButton is both a field here and a click target below, so the same view gets a
    // field and a listener.
    target.mDragFloatView = Utils.findRequiredViewAsType(source, R.id.dragFloatActionButton, "field 'mDragFloatView'", JjDragFloatView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAssessStepOneBg = Utils.findRequiredViewAsType(source, R.id.rtv_assess_step_one_bg, "field 'mTvAssessStepOneBg'", RoundTextView.class);
    target.mTvAssessStepTwoBg = Utils.findRequiredViewAsType(source, R.id.rtv_assess_step_two_bg, "field 'mTvAssessStepTwoBg'", RoundTextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.lib_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mClAssessStepOne = Utils.findRequiredViewAsType(source, R.id.cl_assess_step_one, "field 'mClAssessStepOne'", ConstraintLayout.class);
    target.mClAssessStepTwo = Utils.findRequiredViewAsType(source, R.id.cl_assess_step_two, "field 'mClAssessStepTwo'", ConstraintLayout.class);
    target.mLlAssessStepThree = Utils.findRequiredViewAsType(source, R.id.ll_assess_step_three, "field 'mLlAssessStepThree'", LinearLayout.class);
    target.mTvTopTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'mTvTopTitleTips'", TextView.class);
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvTodayGain = Utils.findRequiredViewAsType(source, R.id.tv_today_gain, "field 'mTvTodayGain'", TextView.class);
    target.mLcGain = Utils.findRequiredViewAsType(source, R.id.lc_gain, "field 'mLcGain'", LineChart.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Every id here goes to the one target.onClick, which tells them apart by the clicked view;
    // the order only sets each view's slot in clickViews.
    int[] clickIds = {R.id.ll_health_report, R.id.ll_health_plan, R.id.ll_community, R.id.ll_health_service, R.id.ll_common_diseases, R.id.ll_chankang, R.id.dragFloatActionButton, R.id.rtv_assess_step_one, R.id.rtv_assess_step_two, R.id.ll_gain_line_chart, R.id.ll_today_gain, R.id.lib_tv_back, R.id.lib_info};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      View view = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      clickViews[i] = view;
      // DebouncingOnClickListener drops further clicks until it re-enables on the main thread, so
      // a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClTopParent = null;
    target.mDragFloatView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvAssessStepOneBg = null;
    target.mTvAssessStepTwoBg = null;
    target.mRlTitle = null;
    target.mClAssessStepOne = null;
    target.mClAssessStepTwo = null;
    target.mLlAssessStepThree = null;
    target.mTvTopTitleTips = null;
    target.mTvTopTitle = null;
    target.mTvTodayGain = null;
    target.mLcGain = null;
    target.mAppBarLayout = null;

    // Removing the listeners drops their references to the fragment, so a view that outlives the
    // binding does not keep it reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
