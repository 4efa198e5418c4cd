/*
 * Connects HsFoodMealFragment's five view fields to views with matching ids in a root view, and
 * routes taps on iv_edit to the fragment's onClick. Each lookup requires the view to exist and to
 * have the stated type. unbind clears the fields and the click listener and can succeed only once.
 */
package com.telnonia.healthService.serviceitem.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class HsFoodMealFragment_ViewBinding implements Unbinder {
  private HsFoodMealFragment target;

  private View ivEditView;

  public HsFoodMealFragment_ViewBinding(HsFoodMealFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    View view;
    // The iv_edit view is kept in ivEditView so that unbind can remove its listener later. The
    // debouncing listener drops rapid repeated taps before it calls onClick.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    HsFoodMealFragment target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_value = null;
    target.iv_edit = null;
    target.recyclerView = null;
    target.radiogroup = null;

    // Removing the listener stops later taps from calling onClick on a fragment whose view fields
    // are now null.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
