/*
 * Connects UcDiseaseHistoryAddActivity to its inflated layout. The constructor looks up the
 * recycler view and the year view into the activity's fields. It routes clicks on the year view
 * and the save button through debouncing listeners to the activity's single onClick, which tells
 * them apart by view id. unbind reverses this once, clearing the fields and listeners.
 */
package com.telnonia.usercenter.archives;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.roundview.RoundTextView;

public class UcDiseaseHistoryAddActivity_ViewBinding implements Unbinder {
  private UcDiseaseHistoryAddActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View viewChooseTime;

  private View viewSave;

  public UcDiseaseHistoryAddActivity_ViewBinding(final UcDiseaseHistoryAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The year view is both a bound field and a click source, so it is looked up once and then
    // cast to RoundTextView.
    view = Utils.findRequiredView(source, R.id.tv_choose_time_value, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_choose_time_value, "field 'mTvTime'", RoundTextView.class);
    viewChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcDiseaseHistoryAddActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTime = null;

    viewChooseTime.setOnClickListener(null);
    viewChooseTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
