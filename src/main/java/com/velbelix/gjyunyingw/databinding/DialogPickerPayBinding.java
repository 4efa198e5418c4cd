/*
 * Binds the dialog_picker_pay layout, a LinearLayout root with three TextViews (content,
 * order_to_pay, pay_money) and a close ImageView, to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up the four IDs in order and returns an instance only if all
 * are present; otherwise it throws naming the first one missing.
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

public final class DialogPickerPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as ImageView while its three siblings are TextViews. Because the lookup result is cast
   * to this type, the layout must keep an image view at iv_close.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView orderToPay;

  @NonNull
  public final TextView payMoney;

  private DialogPickerPayBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivClose, @NonNull TextView orderToPay, @NonNull TextView payMoney) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.orderToPay = orderToPay;
    this.payMoney = payMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the same view inflate produced.
    return rootView;
  }

  @NonNull
  public static DialogPickerPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picker_pay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null; the inflate
      // call above never attaches on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if content and iv_close are found but order_to_pay is not, id is R.id.order_to_pay
    // at the break and pay_money is never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.order_to_pay;
      TextView orderToPay = ViewBindings.findChildViewById(rootView, id);
      if (orderToPay == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      return new DialogPickerPayBinding((LinearLayout) rootView, content, ivClose, orderToPay,
          payMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
