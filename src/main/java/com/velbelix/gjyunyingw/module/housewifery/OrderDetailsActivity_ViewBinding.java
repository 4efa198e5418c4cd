/*
 * Connects each annotated view field of OrderDetailsActivity to the view with the matching id, and
 * clears those fields again. The one-argument constructor searches the activity window's decor
 * view, so it needs the content view to be set first; the two-argument one searches any root
 * passed in. findRequiredView and findRequiredViewAsType fail when an id is missing or a view has
 * the wrong type, and use the quoted field description in the message. unbind nulls the same 27
 * fields that the constructor assigned.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards.
   */
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view is
    // not a TextView.
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // Fields declared as plain View, such as this one, mBottomLayout, mToPay and mPayLayout, are
    // looked up without a type check.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mOrderStates = Utils.findRequiredViewAsType(source, R.id.order_states, "field 'mOrderStates'", TextView.class);
    target.mOrderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'mOrderName'", TextView.class);
    target.mOrderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'mOrderPhone'", TextView.class);
    target.mOrderService = Utils.findRequiredViewAsType(source, R.id.order_service, "field 'mOrderService'", TextView.class);
    target.mOrderAddress1 = Utils.findRequiredViewAsType(source, R.id.order_address_1, "field 'mOrderAddress1'", TextView.class);
    target.mOrderAddress2 = Utils.findRequiredViewAsType(source, R.id.order_address_2, "field 'mOrderAddress2'", TextView.class);
    target.mOrderComment = Utils.findRequiredViewAsType(source, R.id.order_comment, "field 'mOrderComment'", TextView.class);
    target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'mOrderTotal'", TextView.class);
    target.mOrderReal = Utils.findRequiredViewAsType(source, R.id.order_real, "field 'mOrderReal'", TextView.class);
    target.mOrderNumbers = Utils.findRequiredViewAsType(source, R.id.order_numbers, "field 'mOrderNumbers'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderCancel = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'mOrderCancel'", TextView.class);
    target.mOrderSigned = Utils.findRequiredViewAsType(source, R.id.order_signed, "field 'mOrderSigned'", TextView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.order_bottom_layout, "field 'mBottomLayout'");
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", ImageView.class);
    target.mKeeperImage = Utils.findRequiredViewAsType(source, R.id.keeper_image, "field 'mKeeperImage'", ImageView.class);
    target.mKeeperName = Utils.findRequiredViewAsType(source, R.id.keeper_name, "field 'mKeeperName'", TextView.class);
    target.mKeeperMoney = Utils.findRequiredViewAsType(source, R.id.keeper_money, "field 'mKeeperMoney'", TextView.class);
    target.mKeeperCompany = Utils.findRequiredViewAsType(source, R.id.keeper_company, "field 'mKeeperCompany'", TextView.class);
    target.mKeeperPhone = Utils.findRequiredViewAsType(source, R.id.keeper_phone, "field 'mKeeperPhone'", TextView.class);
    target.mToPay = Utils.findRequiredView(source, R.id.order_to_pay, "field 'mToPay'");
    target.mRemainingTime = Utils.findRequiredViewAsType(source, R.id.order_remaining_time, "field 'mRemainingTime'", TextView.class);
    target.mPayLayout = Utils.findRequiredView(source, R.id.order_pay_price, "field 'mPayLayout'");
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code that still touches these fields on the activity gets null.
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mOrderStates = null;
    target.mOrderName = null;
    target.mOrderPhone = null;
    target.mOrderService = null;
    target.mOrderAddress1 = null;
    target.mOrderAddress2 = null;
    target.mOrderComment = null;
    target.mOrderTotal = null;
    target.mOrderReal = null;
    target.mOrderNumbers = null;
    target.mOrderTime = null;
    target.mOrderCancel = null;
    target.mOrderSigned = null;
    target.mBottomLayout = null;
    target.mOrderType = null;
    target.mKeeperImage = null;
    target.mKeeperName = null;
    target.mKeeperMoney = null;
    target.mKeeperCompany = null;
    target.mKeeperPhone = null;
    target.mToPay = null;
    target.mRemainingTime = null;
    target.mPayLayout = null;
    target.mMoney = null;
  }
}
