/*
 * Binds the scan screen's back view and mode radio group into the activity and clears them on
 * unbind; lookups fail on a missing or mistyped view, and a second unbind throws
 * IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.scaner;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class ScanerActivity_ViewBinding implements Unbinder {
  private ScanerActivity target;

  public ScanerActivity_ViewBinding(ScanerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanerActivity_ViewBinding(ScanerActivity target, View source) {
    this.target = target;

    target.mBarback = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarback'");
    target.mCodeSort = Utils.findRequiredViewAsType(source, R.id.qr_code_sort, "field 'mCodeSort'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ScanerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarback = null;
    target.mCodeSort = null;
  }
}
