/*
 * Connects SetDueDateActivity's annotated fields to the views with matching ids and releases them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * accepts any root view. Each lookup is required, so a missing or mistyped view fails at bind time
 * with the field name in the message.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class SetDueDateActivity_ViewBinding implements Unbinder {
  private SetDueDateActivity target;

  public SetDueDateActivity_ViewBinding(SetDueDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetDueDateActivity_ViewBinding(SetDueDateActivity target, View source) {
    this.target = target;

    // mDueDateSave is declared as a plain View, so unlike the other fields no widget class is
    // checked for it.
    target.mDueDateSave = Utils.findRequiredView(source, R.id.guidance_due_date_save, "field 'mDueDateSave'");
    target.goBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'goBack'", ImageView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mDueDateCalculate = Utils.findRequiredViewAsType(source, R.id.guidance_due_date_calculate, "field 'mDueDateCalculate'", TextView.class);
    target.mDueDate = Utils.findRequiredViewAsType(source, R.id.guidance_due_date, "field 'mDueDate'", TextView.class);
    target.mDueDateLayout = Utils.findRequiredViewAsType(source, R.id.guidance_due_date_layout, "field 'mDueDateLayout'", LinearLayout.class);
    target.mBtnContent = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'mBtnContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SetDueDateActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than quietly repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDueDateSave = null;
    target.goBack = null;
    target.mBarText = null;
    target.mDueDateCalculate = null;
    target.mDueDate = null;
    target.mDueDateLayout = null;
    target.mBtnContent = null;
  }
}
