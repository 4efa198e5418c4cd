/*
 * Connects UcHealthArchivesStepSexActivity to its inflated layout. The constructor looks up the
 * picker container, the sex radio group and the next-step button by id, stores the first two in
 * the activity's fields, and forwards button clicks to onClick. unbind reverses this and may be
 * called once.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcHealthArchivesStepSexActivity_ViewBinding implements Unbinder {
  private UcHealthArchivesStepSexActivity target;

  private View nextStepView;

  public UcHealthArchivesStepSexActivity_ViewBinding(final UcHealthArchivesStepSexActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type.
    target.mTimePickerContainer = Utils.findRequiredViewAsType(source, R.id.ll_time_picker_content_container, "field 'mTimePickerContainer'", LinearLayout.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
    // Kept only so unbind can detach the click listener.
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UcHealthArchivesStepSexActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePickerContainer = null;
    target.mRgSex = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
