/*
 * Connects the disease history activity to its layout: it fills the list, next-step button and tip
 * fields, and routes clicks on the next-step and add views to the activity's onClick. Each lookup
 * throws if its view is missing. The two clickable views are kept in fields so unbind can remove
 * their listeners; unbind then clears everything and throws IllegalStateException if called again.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcHealthArchivesStepDiseaseHistoryActivity_ViewBinding implements Unbinder {
  private UcHealthArchivesStepDiseaseHistoryActivity target;

  private View addView;

  private View nextStepView;

  public UcHealthArchivesStepDiseaseHistoryActivity_ViewBinding(
      final UcHealthArchivesStepDiseaseHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onClick'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    nextStepView = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap submits
    // or opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // This view has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UcHealthArchivesStepDiseaseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvNextStep = null;
    target.tv_tip = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
