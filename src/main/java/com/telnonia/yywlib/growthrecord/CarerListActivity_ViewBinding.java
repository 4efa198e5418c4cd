/*
 * Binds CarerListActivity's refresh layout and recycler view from a root view and routes debounced
 * taps on the submit view to its no-argument onClick; unbind clears both fields and the listener
 * and throws if called twice.
 */
package com.telnonia.yywlib.growthrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class CarerListActivity_ViewBinding implements Unbinder {
  private CarerListActivity target;

  /**
   * Kept only so unbind can detach its listener; the submit view has no field on the activity.
   */
  private View submitView;

  public CarerListActivity_ViewBinding(CarerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarerListActivity_ViewBinding(final CarerListActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Only a method is bound here, so the view is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CarerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
