/*
 * Gives typed access to the views of the order_item layout, whose root is a LinearLayout. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up ten required child
 * views by id and wraps them, with the root, in a new holder whose fields callers read to fill in
 * the row. bind throws at the first id it cannot find, so a holder exists only when every listed
 * view was present.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class OrderItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCancel;

  @NonNull
  public final TextView orderCompany;

  /**
   * The view with id order_image must be a RoundAngleImageView or a subclass, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView orderImage;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderPay;

  @NonNull
  public final TextView orderService;

  @NonNull
  public final TextView orderSigned;

  @NonNull
  public final TextView orderStates;

  @NonNull
  public final ImageView orderType;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView orderCancel,
      @NonNull TextView orderCompany, @NonNull RoundAngleImageView orderImage,
      @NonNull TextView orderMoney, @NonNull TextView orderName, @NonNull TextView orderPay,
      @NonNull TextView orderService, @NonNull TextView orderSigned, @NonNull TextView orderStates,
      @NonNull ImageView orderType) {
    this.rootView = rootView;
    this.orderCancel = orderCancel;
    this.orderCompany = orderCompany;
    this.orderImage = orderImage;
    this.orderMoney = orderMoney;
    this.orderName = orderName;
    this.orderPay = orderPay;
    this.orderService = orderService;
    this.orderSigned = orderSigned;
    this.orderStates = orderStates;
    this.orderType = orderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back rather than parent; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a null result breaks out with id naming that view.
    // Only the first missing view is reported: if order_money and order_pay are both absent, the
    // message names order_money.
    missingId: {
      id = R.id.order_cancel;
      TextView orderCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderCancel == null) {
        break missingId;
      }

      id = R.id.order_company;
      TextView orderCompany = ViewBindings.findChildViewById(rootView, id);
      if (orderCompany == null) {
        break missingId;
      }

      id = R.id.order_image;
      RoundAngleImageView orderImage = ViewBindings.findChildViewById(rootView, id);
      if (orderImage == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_pay;
      TextView orderPay = ViewBindings.findChildViewById(rootView, id);
      if (orderPay == null) {
        break missingId;
      }

      id = R.id.order_service;
      TextView orderService = ViewBindings.findChildViewById(rootView, id);
      if (orderService == null) {
        break missingId;
      }

      id = R.id.order_signed;
      TextView orderSigned = ViewBindings.findChildViewById(rootView, id);
      if (orderSigned == null) {
        break missingId;
      }

      id = R.id.order_states;
      TextView orderStates = ViewBindings.findChildViewById(rootView, id);
      if (orderStates == null) {
        break missingId;
      }

      id = R.id.order_type;
      ImageView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes a LinearLayout root.
      return new OrderItemBinding((LinearLayout) rootView, orderCancel, orderCompany, orderImage,
          orderMoney, orderName, orderPay, orderService, orderSigned, orderStates, orderType);
    }
    // Converts the numeric id to its full resource name so the message names the view, e.g.
    // com.velbelix.gjyunyingw:id/order_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception also escapes from both inflate overloads, since they end by calling
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
