/*
 * Connects HsFoodSelectedDialogV1 to its layout. The constructor finds each required view by id,
 * casts it into the dialog's fields, and routes clicks on the clear and save views to the dialog's
 * onClick through debouncing listeners. The two clicked views are also kept in this object so
 * unbind can detach their listeners. unbind then nulls the dialog fields and can succeed only
 * once.
 */
package com.telnonia.healthService.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class HsFoodSelectedDialogV1_ViewBinding implements Unbinder {
  private HsFoodSelectedDialogV1 target;

  private View viewTvClear;

  private View viewTvSave;

  public HsFoodSelectedDialogV1_ViewBinding(final HsFoodSelectedDialogV1 target, View source) {
    this.target = target;

    View view;
    target.selected_list = Utils.findRequiredViewAsType(source, R.id.selected_list, "field 'selected_list'", RecyclerView.class);
    // tv_clear is both a bound field and a click source, so it is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNum'", TextView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    // tv_save only takes clicks and has no field on the dialog, so it is kept just in viewTvSave.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HsFoodSelectedDialogV1 target = this.target;
    // The target is cleared on the first call, so calling unbind again throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected_list = null;
    target.tv_clear = null;
    target.mTvNum = null;
    target.mTvHot = null;

    // Detaching the listeners stops later taps from reaching a dialog whose fields are now null.
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
