/*
 * Connects an HsFoodSelectDialog to its layout. The constructor looks up each required view by id
 * under the source view, casts it, and stores it in the dialog's fields. Clicks on the reckon,
 * close and confirm views go through debouncing listeners to the dialog's single onClick method.
 * unbind reverses this: it clears the fields and detaches the three listeners, and it may run only
 * once per binding.
 */
package com.telnonia.healthService.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.DecimalScaleRulerView;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class HsFoodSelectDialog_ViewBinding implements Unbinder {
  private HsFoodSelectDialog target;

  /**
   * The three clicked views are kept here, not only on the dialog, so unbind can remove their
   * listeners after the dialog fields are nulled.
   */
  private View viewTvReckon;

  private View viewIvClose;

  private View viewTvConfirm;

  public HsFoodSelectDialog_ViewBinding(final HsFoodSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'mRulerView'", DecimalScaleRulerView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCalorieScaler = Utils.findRequiredViewAsType(source, R.id.tv_calorie_value, "field 'mTvCalorieScaler'", TextView.class);
    // The description names both the field and the method, so a missing view's error message
    // covers both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_reckon, "field 'mTvReckon' and method 'onClick'");
    target.mTvReckon = Utils.castView(view, R.id.tv_reckon, "field 'mTvReckon'", TextView.class);
    viewTvReckon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the dialog must tell the views apart by id.
        target.onClick(p0);
      }
    });
    target.mTvReckonValue = Utils.findRequiredViewAsType(source, R.id.tv_reckon_value, "field 'mTvReckonValue'", TextView.class);
    target.mTvSelectValue = Utils.findRequiredViewAsType(source, R.id.tv_select_value, "field 'mTvSelectValue'", TextView.class);
    // The close view only takes clicks and is never stored on the dialog, so it has only the local
    // field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HsFoodSelectDialog target = this.target;
    // this.target is nulled just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRulerView = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvCalorieScaler = null;
    target.mTvReckon = null;
    target.mTvReckonValue = null;
    target.mTvSelectValue = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the released dialog.
    viewTvReckon.setOnClickListener(null);
    viewTvReckon = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
