/*
 * Binds the birth page's picker container and sex radio group, and routes btn_start clicks to
 * start(). Unbind drops the fields and the click listener.
 */
package com.telnonia.yywlib.guide.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class BabyBirthFragment_ViewBinding implements Unbinder {
  private BabyBirthFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnStartView;

  public BabyBirthFragment_ViewBinding(BabyBirthFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or the view is of another type.
    target.mTimePickerContainer = Utils.findRequiredViewAsType(source, R.id.ll_time_picker_content_container, "field 'mTimePickerContainer'", LinearLayout.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'start'");
    btnStartView = view;
    // The debouncing listener lets a rapid double tap reach start() only once, so goNext is not
    // run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    BabyBirthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePickerContainer = null;
    target.rgSex = null;

    // Removing the listener ends the button's hold on the fragment through target.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
