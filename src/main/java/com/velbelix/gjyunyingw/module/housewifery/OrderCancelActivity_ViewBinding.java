/*
 * Assigns OrderCancelActivity's nine annotated view fields from a view hierarchy and clears them
 * on unbind. The one-argument constructor searches the activity window's decor view, so it must
 * run after the layout has been set. Each lookup fails with an error that includes the given field
 * description if the id is missing. Lookups for fields typed as plain View use findRequiredView,
 * which has no type check, while the others also check the view class. unbind nulls every field
 * and throws IllegalStateException if it is called a second time.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  private OrderCancelActivity target;

  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    // Searching from the decor view finds ids anywhere in the window, including the content added
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelActivity_ViewBinding(OrderCancelActivity target, View source) {
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mButtonLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'mButtonLayout'");
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadio5 = Utils.findRequiredViewAsType(source, R.id.radio_5, "field 'mRadio5'", RadioButton.class);
    target.mCancelContent = Utils.findRequiredViewAsType(source, R.id.cancel_content, "field 'mCancelContent'", TextView.class);
    target.mCancelLayout = Utils.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout'");
    target.mCancelLength = Utils.findRequiredViewAsType(source, R.id.cancel_length, "field 'mCancelLength'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCancelActivity target = this.target;
    // Clearing target before the fields are nulled is what makes a second unbind call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mButtonLayout = null;
    target.mRadioGroup = null;
    target.mRadio5 = null;
    target.mCancelContent = null;
    target.mCancelLayout = null;
    target.mCancelLength = null;
  }
}
