/*
 * Wraps the activity_pay_succeed layout, exposing an ImageView and four TextViews as final fields
 * next to the root LinearLayout. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up the five children by id in order, and the
 * first one missing breaks out of the labeled block to throw, so no instance is built with a null
 * field.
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

public final class ActivityPaySucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goHome;

  @NonNull
  public final TextView orderDetail;

  @NonNull
  public final ImageView payImg;

  @NonNull
  public final TextView payInfo;

  @NonNull
  public final TextView payTitle;

  /**
   * Private, so instances come only from bind after all five lookups succeeded.
   */
  private ActivityPaySucceedBinding(@NonNull LinearLayout rootView, @NonNull TextView goHome,
      @NonNull TextView orderDetail, @NonNull ImageView payImg, @NonNull TextView payInfo,
      @NonNull TextView payTitle) {
    this.rootView = rootView;
    this.goHome = goHome;
    this.orderDetail = orderDetail;
    this.payImg = payImg;
    this.payInfo = payInfo;
    this.payTitle = payTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root stays detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySucceedBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // With go_home and pay_title both absent, the message names go_home, since the search stops
      // at the first failure.
      id = R.id.go_home;
      TextView goHome = ViewBindings.findChildViewById(rootView, id);
      if (goHome == null) {
        break missingId;
      }

      id = R.id.order_detail;
      TextView orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      // The result type is inferred from the variable, so a pay_img view that is not an ImageView
      // fails here with ClassCastException instead of the missing-view error.
      id = R.id.pay_img;
      ImageView payImg = ViewBindings.findChildViewById(rootView, id);
      if (payImg == null) {
        break missingId;
      }

      id = R.id.pay_info;
      TextView payInfo = ViewBindings.findChildViewById(rootView, id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityPaySucceedBinding((LinearLayout) rootView, goHome, orderDetail, payImg,
          payInfo, payTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
