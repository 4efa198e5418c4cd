/*
 * Connects UcHealthReportActivity to its layout. The constructor finds each view in the source
 * view and stores it in the matching activity field. It also routes four clickable views to the
 * activity's single onClick through debouncing listeners. unbind undoes both and works only once,
 * since it clears target on the first call. Each lookup is required, so a layout missing one of
 * these ids fails during binding.
 */
package com.telnonia.usercenter.assess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcHealthReportActivity_ViewBinding implements Unbinder {
  private UcHealthReportActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners; every other view is
   * reached through target's fields.
   */
  private View viewLlZytz;

  private View viewTvButton;

  private View viewLlFood;

  private View viewLlAnomalyIndex;

  /**
   * The description strings, such as "field 'mRvFood'", name the field or method in the error
   * raised when a required view is absent.
   */
  public UcHealthReportActivity_ViewBinding(UcHealthReportActivity target, View source) {
    this.target = target;

    View view;
    target.mRvLifeStyle = Utils.findRequiredViewAsType(source, R.id.rv_life_style, "field 'mRvLifeStyle'", RecyclerView.class);
    target.mRvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'mRvFood'", RecyclerView.class);
    target.mRvRiskAssess = Utils.findRequiredViewAsType(source, R.id.rv_risk_assess, "field 'mRvRiskAssess'", RecyclerView.class);
    target.mRvAnomalyIndex = Utils.findRequiredViewAsType(source, R.id.rv_anomaly_index, "field 'mRvAnomalyIndex'", RecyclerView.class);
    target.mRvDiseaseScreens = Utils.findRequiredViewAsType(source, R.id.rv_disease_screens, "field 'mRvDiseaseScreens'", RecyclerView.class);
    target.mClRiskAssess = Utils.findRequiredViewAsType(source, R.id.cl_risk_assess, "field 'mClRiskAssess'", ConstraintLayout.class);
    // mLlZytz and mTvBtn are both fields and click targets, so the raw view is found first, then
    // cast for the field and kept for its listener. ll_food and ll_anomaly_index have no field and
    // are wired only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_zytz, "field 'mLlZytz' and method 'onClick'");
    target.mLlZytz = Utils.castView(view, R.id.ll_zytz, "field 'mLlZytz'", LinearLayout.class);
    viewLlZytz = view;
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one. It then forwards to the shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvBtn' and method 'onClick'");
    target.mTvBtn = Utils.castView(view, R.id.tv_button, "field 'mTvBtn'", TextView.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAnomalyIndex = Utils.findRequiredViewAsType(source, R.id.tv_anomaly_index, "field 'mTvAnomalyIndex'", TextView.class);
    target.mTvRiskAssessTip = Utils.findRequiredViewAsType(source, R.id.tv_risk_assess_tip, "field 'mTvRiskAssessTip'", TextView.class);
    target.mTvAnomalyIndexTip = Utils.findRequiredViewAsType(source, R.id.tv_anomaly_index_tip, "field 'mTvAnomalyIndexTip'", TextView.class);
    target.mTvLifeStyleTip = Utils.findRequiredViewAsType(source, R.id.tv_life_style_tip, "field 'mTvLifeStyleTip'", TextView.class);
    target.mIvAnomalyIndexDetails = Utils.findRequiredViewAsType(source, R.id.iv_anomaly_index_details, "field 'mIvAnomalyIndexDetails'", ImageView.class);
    target.mIvFoodDetails = Utils.findRequiredViewAsType(source, R.id.iv_food_details, "field 'mIvFoodDetails'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_food, "method 'onClick'");
    viewLlFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anomaly_index, "method 'onClick'");
    viewLlAnomalyIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcHealthReportActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.mRvLifeStyle = null;
    target.mRvFood = null;
    target.mRvRiskAssess = null;
    target.mRvAnomalyIndex = null;
    target.mRvDiseaseScreens = null;
    target.mClRiskAssess = null;
    target.mLlZytz = null;
    target.mTvBtn = null;
    target.mTvAnomalyIndex = null;
    target.mTvRiskAssessTip = null;
    target.mTvAnomalyIndexTip = null;
    target.mTvLifeStyleTip = null;
    target.mIvAnomalyIndexDetails = null;
    target.mIvFoodDetails = null;

    // Each listener is removed before its stored view is dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    viewLlZytz.setOnClickListener(null);
    viewLlZytz = null;
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
    viewLlFood.setOnClickListener(null);
    viewLlFood = null;
    viewLlAnomalyIndex.setOnClickListener(null);
    viewLlAnomalyIndex = null;
  }
}
