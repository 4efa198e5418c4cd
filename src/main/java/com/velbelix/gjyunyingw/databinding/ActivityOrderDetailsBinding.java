/*
 * Wraps the activity_order_details layout, giving callers typed final references to its root
 * LinearLayout and twenty-four child views: twenty TextViews, two nested LinearLayouts, a plain
 * ImageView and a RoundAngleImageView. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind resolves every child by id in a fixed sequence, keeper
 * ids before order ids, inside a labeled block. The first failed lookup breaks out to the throw,
 * and only a complete set reaches the private constructor; the stored references are final and
 * cannot be reassigned.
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

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keeperCompany;

  /**
   * The only field of the custom RoundAngleImageView type; bind looks it up second, right after
   * keeper_company.
   */
  @NonNull
  public final RoundAngleImageView keeperImage;

  /**
   * This is one of the twenty bound TextViews; the fields follow the ids' alphabetical order,
   * keeper ids first, and bind checks them in that same order.
   */
  @NonNull
  public final TextView keeperMoney;

  @NonNull
  public final TextView keeperName;

  @NonNull
  public final TextView keeperPhone;

  @NonNull
  public final TextView orderAddress1;

  @NonNull
  public final TextView orderAddress2;

  /**
   * orderBottomLayout and orderPayPrice are typed as LinearLayout, so callers get them as
   * containers rather than as text views.
   */
  @NonNull
  public final LinearLayout orderBottomLayout;

  @NonNull
  public final TextView orderCancel;

  @NonNull
  public final TextView orderComment;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNumbers;

  @NonNull
  public final LinearLayout orderPayPrice;

  @NonNull
  public final TextView orderPhone;

  @NonNull
  public final TextView orderReal;

  /**
   * Bound like the other text views; bind only finds this view and does not set its text.
   */
  @NonNull
  public final TextView orderRemainingTime;

  @NonNull
  public final TextView orderService;

  @NonNull
  public final TextView orderSigned;

  @NonNull
  public final TextView orderStates;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderToPay;

  @NonNull
  public final TextView orderTotal;

  /**
   * The last field and the last id bind checks, reached only after the twenty-three other lookups
   * succeed.
   */
  @NonNull
  public final ImageView orderType;

  /**
   * Private, so instances come only from bind; the argument order matches the lookup order there.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keeperCompany, @NonNull RoundAngleImageView keeperImage,
      @NonNull TextView keeperMoney, @NonNull TextView keeperName, @NonNull TextView keeperPhone,
      @NonNull TextView orderAddress1, @NonNull TextView orderAddress2,
      @NonNull LinearLayout orderBottomLayout, @NonNull TextView orderCancel,
      @NonNull TextView orderComment, @NonNull TextView orderMoney, @NonNull TextView orderName,
      @NonNull TextView orderNumbers, @NonNull LinearLayout orderPayPrice,
      @NonNull TextView orderPhone, @NonNull TextView orderReal,
      @NonNull TextView orderRemainingTime, @NonNull TextView orderService,
      @NonNull TextView orderSigned, @NonNull TextView orderStates, @NonNull TextView orderTime,
      @NonNull TextView orderToPay, @NonNull TextView orderTotal, @NonNull ImageView orderType) {
    this.rootView = rootView;
    // Each assignment stores a reference to a view found by bind; no view is created here.
    this.keeperCompany = keeperCompany;
    this.keeperImage = keeperImage;
    this.keeperMoney = keeperMoney;
    this.keeperName = keeperName;
    this.keeperPhone = keeperPhone;
    this.orderAddress1 = orderAddress1;
    this.orderAddress2 = orderAddress2;
    this.orderBottomLayout = orderBottomLayout;
    this.orderCancel = orderCancel;
    this.orderComment = orderComment;
    this.orderMoney = orderMoney;
    this.orderName = orderName;
    this.orderNumbers = orderNumbers;
    this.orderPayPrice = orderPayPrice;
    this.orderPhone = orderPhone;
    this.orderReal = orderReal;
    this.orderRemainingTime = orderRemainingTime;
    this.orderService = orderService;
    this.orderSigned = orderSigned;
    this.orderStates = orderStates;
    this.orderTime = orderTime;
    this.orderToPay = orderToPay;
    this.orderTotal = orderTotal;
    this.orderType = orderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return: the interface declares View, and this returns the concrete LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches on request and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // The first lookup; with keeper_company and any later id both absent, the message names
      // keeper_company, since the break ends the search at the first failure.
      id = R.id.keeper_company;
      TextView keeperCompany = ViewBindings.findChildViewById(rootView, id);
      if (keeperCompany == null) {
        break missingId;
      }

      id = R.id.keeper_image;
      // The result type is inferred from the variable, so a view found under keeper_image that is
      // not a RoundAngleImageView fails here with ClassCastException rather than the missing-view
      // error.
      RoundAngleImageView keeperImage = ViewBindings.findChildViewById(rootView, id);
      if (keeperImage == null) {
        break missingId;
      }

      id = R.id.keeper_money;
      TextView keeperMoney = ViewBindings.findChildViewById(rootView, id);
      if (keeperMoney == null) {
        break missingId;
      }

      id = R.id.keeper_name;
      TextView keeperName = ViewBindings.findChildViewById(rootView, id);
      if (keeperName == null) {
        break missingId;
      }

      id = R.id.keeper_phone;
      TextView keeperPhone = ViewBindings.findChildViewById(rootView, id);
      if (keeperPhone == null) {
        break missingId;
      }

      id = R.id.order_address_1;
      TextView orderAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress1 == null) {
        break missingId;
      }

      id = R.id.order_address_2;
      TextView orderAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress2 == null) {
        break missingId;
      }

      id = R.id.order_bottom_layout;
      LinearLayout orderBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomLayout == null) {
        break missingId;
      }

      id = R.id.order_cancel;
      TextView orderCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderCancel == null) {
        break missingId;
      }

      id = R.id.order_comment;
      TextView orderComment = ViewBindings.findChildViewById(rootView, id);
      if (orderComment == null) {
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

      id = R.id.order_numbers;
      TextView orderNumbers = ViewBindings.findChildViewById(rootView, id);
      if (orderNumbers == null) {
        break missingId;
      }

      // If only order_pay_price is missing, the thirteen lookups before it pass and the throw
      // names order_pay_price.
      id = R.id.order_pay_price;
      LinearLayout orderPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPayPrice == null) {
        break missingId;
      }

      id = R.id.order_phone;
      TextView orderPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderPhone == null) {
        break missingId;
      }

      id = R.id.order_real;
      TextView orderReal = ViewBindings.findChildViewById(rootView, id);
      if (orderReal == null) {
        break missingId;
      }

      id = R.id.order_remaining_time;
      TextView orderRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (orderRemainingTime == null) {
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

      // order_states comes after order_signed in the sequence, so when both are absent the message
      // names order_signed.
      id = R.id.order_states;
      TextView orderStates = ViewBindings.findChildViewById(rootView, id);
      if (orderStates == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_to_pay;
      TextView orderToPay = ViewBindings.findChildViewById(rootView, id);
      if (orderToPay == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.order_type;
      ImageView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view; the cast requires the layout's
      // root element to be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, keeperCompany, keeperImage,
          keeperMoney, keeperName, keeperPhone, orderAddress1, orderAddress2, orderBottomLayout,
          orderCancel, orderComment, orderMoney, orderName, orderNumbers, orderPayPrice, orderPhone,
          orderReal, orderRemainingTime, orderService, orderSigned, orderStates, orderTime,
          orderToPay, orderTotal, orderType);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.velbelix.gjyunyingw:id/order_type, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; together with the labeled block, this throw ensures the
    // constructor never receives a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
