/*
 * Connects an HsFoodHabitActivity to its layout. The constructor finds the chart, the tips text
 * and four meal item views by id and stores them in the activity's fields. It then sends clicks on
 * two views to the activity's onClick. unbind undoes each step and works only once per binding.
 */
package com.telnonia.healthService.serviceitem.food;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CircleBarView;
import com.telnonia.healthService.widget.FoodHabitItemLay;

public class HsFoodHabitActivity_ViewBinding implements Unbinder {
  private HsFoodHabitActivity target;

  private View viewLibTvRight;

  private View viewTvOk;

  public HsFoodHabitActivity_ViewBinding(final HsFoodHabitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when source lacks the id or the view has
    // another type, so a layout change fails here first.
    target.mCircleBarView = Utils.findRequiredViewAsType(source, R.id.pie_today, "field 'mCircleBarView'", CircleBarView.class);
    target.tv_tips= Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.lay_breakfast = Utils.findRequiredViewAsType(source, R.id.lay_breakfast, "field 'lay_breakfast'", FoodHabitItemLay.class);
    target.lay_lunch = Utils.findRequiredViewAsType(source, R.id.lay_lunch, "field 'lay_lunch'", FoodHabitItemLay.class);
    target.lay_dinner = Utils.findRequiredViewAsType(source, R.id.lay_dinner, "field 'lay_dinner'", FoodHabitItemLay.class);
    target.lay_other = Utils.findRequiredViewAsType(source, R.id.lay_other, "field 'lay_other'", FoodHabitItemLay.class);
    view = Utils.findRequiredView(source, R.id.lib_tv_right, "method 'onClick'");
    viewLibTvRight = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again, so a
    // quick double tap reaches onClick once. Both views pass the clicked view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HsFoodHabitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleBarView = null;
    target.tv_tips = null;
    target.lay_breakfast = null;
    target.lay_lunch = null;
    target.lay_dinner = null;
    target.lay_other = null;

    // Clearing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    viewLibTvRight.setOnClickListener(null);
    viewLibTvRight = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
