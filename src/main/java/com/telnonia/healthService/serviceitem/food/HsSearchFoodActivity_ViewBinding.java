/*
 * Connects the search activity to its inflated views: stores the required recycler view in the
 * activity's field and sends save-button clicks to its onClick through a debouncing listener.
 * unbind undoes both.
 */
package com.telnonia.healthService.serviceitem.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class HsSearchFoodActivity_ViewBinding implements Unbinder {
  private HsSearchFoodActivity target;

  private View saveView;

  public HsSearchFoodActivity_ViewBinding(final HsSearchFoodActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HsSearchFoodActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
