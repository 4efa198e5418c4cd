/*
 * Attaches debouncing click listeners on tv_search and tv_save, both of which call the activity's
 * onClick. It keeps both views so that unbind can detach the listeners and release the target.
 */
package com.telnonia.healthService.serviceitem.food;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class HsSelectFoodActivity_ViewBinding implements Unbinder {
  private HsSelectFoodActivity target;

  private View searchView;

  private View saveView;

  public HsSelectFoodActivity_ViewBinding(final HsSelectFoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string is
    // used in its error message.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchView.setOnClickListener(null);
    searchView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
