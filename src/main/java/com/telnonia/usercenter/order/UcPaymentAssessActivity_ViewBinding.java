/*
 * Binds the payment screen's tv_button view to the mTvConfirm field and sends its debounced clicks
 * to the activity's onClick, which opens the payment dialog. The view is also kept in viewTvButton
 * so unbind can remove the listener after clearing the field. unbind throws IllegalStateException
 * on a second call, and construction fails if the id is missing or its view is not a TextView.
 */
package com.telnonia.usercenter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcPaymentAssessActivity_ViewBinding implements Unbinder {
  private UcPaymentAssessActivity target;

  private View viewTvButton;

  public UcPaymentAssessActivity_ViewBinding(final UcPaymentAssessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_button, "field 'mTvConfirm'", TextView.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UcPaymentAssessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;

    // Detached through the kept view because target.mTvConfirm was nulled just above.
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
  }
}
