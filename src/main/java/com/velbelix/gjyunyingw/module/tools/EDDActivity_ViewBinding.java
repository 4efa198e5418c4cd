/*
 * Fills EDDActivity's annotated view fields and later clears them. Construction looks up each view
 * by id under the given root; the one-argument form uses the activity window's decor view. unbind
 * nulls the fields and may be called only once.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class EDDActivity_ViewBinding implements Unbinder {
  private EDDActivity target;

  public EDDActivity_ViewBinding(EDDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EDDActivity_ViewBinding(EDDActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so the activity never receives a null binding.
    target.goBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'goBack'", ImageView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mEddDate = Utils.findRequiredViewAsType(source, R.id.tools_edd_date, "field 'mEddDate'", TextView.class);
    target.mEddDays = Utils.findRequiredViewAsType(source, R.id.tools_edd_days, "field 'mEddDays'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.edd_date, "field 'mDate'", TextView.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.edd_days, "field 'mDays'", TextView.class);
    // mTest and mTestLayout are plain View fields, so no cast is needed.
    target.mTest = Utils.findRequiredView(source, R.id.tools_edd_test, "field 'mTest'");
    target.mTestLayout = Utils.findRequiredView(source, R.id.edd_test_layout, "field 'mTestLayout'");
    target.mNest = Utils.findRequiredViewAsType(source, R.id.edd_nest, "field 'mNest'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EDDActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.mBarText = null;
    target.mEddDate = null;
    target.mEddDays = null;
    target.mDate = null;
    target.mDays = null;
    target.mTest = null;
    target.mTestLayout = null;
    target.mNest = null;
  }
}
