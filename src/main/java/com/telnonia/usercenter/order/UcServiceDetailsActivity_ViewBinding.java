/*
 * Wires the views of an inflated service-details layout into fields of a UcServiceDetailsActivity
 * and routes arrow clicks to its onClick. The constructor looks up each view by id in the source
 * view and casts it to the field's type, failing if a view is missing. unbind clears those fields
 * and the arrow's listener. It works once only: a second call finds target already null and
 * throws.
 */
package com.telnonia.usercenter.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcServiceDetailsActivity_ViewBinding implements Unbinder {
  private UcServiceDetailsActivity target;

  /**
   * Kept so that unbind can still reach the arrow and detach its listener after the activity's
   * field has been nulled.
   */
  private View arrowView;

  public UcServiceDetailsActivity_ViewBinding(final UcServiceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username_value, "field 'mTvUserName'", TextView.class);
    target.mTvDueTime = Utils.findRequiredViewAsType(source, R.id.tv_due_time_value, "field 'mTvDueTime'", TextView.class);
    target.mTvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_value, "field 'mTvPaymentAmount'", TextView.class);
    target.mTvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'mTvServiceContent'", TextView.class);
    // A single lookup serves both the mIvArrow field and the click handler, so the same view is
    // cast for the field below and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onClick'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", AppCompatImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcServiceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind stops at the check above instead of
    // touching the views again.
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvUserName = null;
    target.mTvDueTime = null;
    target.mTvPaymentAmount = null;
    target.mTvServiceContent = null;
    target.mIvArrow = null;

    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
