/*
 * Binds the home_nav_house layout, whose LinearLayout root holds five ImageViews. Instances come
 * only from bind, called directly or through either inflate overload. bind constructs an instance
 * only after all five lookups succeed, so callers can use every field without null checks.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

@SuppressWarnings("ALL")
public final class HomeNavHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baibanyuersao;

  /**
   * Bound from R.id.risk_banner. The field name is the camel-case form of that id, while the other
   * four ids have no underscore and match their field names exactly.
   */
  @NonNull
  public final ImageView riskBanner;

  @NonNull
  public final ImageView yuersao;

  @NonNull
  public final ImageView yuesao;

  @NonNull
  public final ImageView yuezihuisuo;

  private HomeNavHouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView baibanyuersao,
      @NonNull ImageView riskBanner, @NonNull ImageView yuersao, @NonNull ImageView yuesao,
      @NonNull ImageView yuezihuisuo) {
    this.rootView = rootView;
    this.baibanyuersao = baibanyuersao;
    this.riskBanner = riskBanner;
    this.yuersao = yuersao;
    this.yuesao = yuesao;
    this.yuezihuisuo = yuezihuisuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false so the returned view is the layout
    // root, which bind needs. Passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.home_nav_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavHouseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null result breaks out with id pointing at that view,
    // so later views are not searched.
    missingId: {
      id = R.id.baibanyuersao;
      ImageView baibanyuersao = ViewBindings.findChildViewById(rootView, id);
      if (baibanyuersao == null) {
        break missingId;
      }

      id = R.id.risk_banner;
      ImageView riskBanner = ViewBindings.findChildViewById(rootView, id);
      if (riskBanner == null) {
        break missingId;
      }

      id = R.id.yuersao;
      ImageView yuersao = ViewBindings.findChildViewById(rootView, id);
      if (yuersao == null) {
        break missingId;
      }

      id = R.id.yuesao;
      ImageView yuesao = ViewBindings.findChildViewById(rootView, id);
      if (yuesao == null) {
        break missingId;
      }

      id = R.id.yuezihuisuo;
      ImageView yuezihuisuo = ViewBindings.findChildViewById(rootView, id);
      if (yuezihuisuo == null) {
        break missingId;
      }

      // All five children are known to be non-null at this point, matching the @NonNull fields.
      return new HomeNavHouseBinding((LinearLayout) rootView, baibanyuersao, riskBanner, yuersao,
          yuesao, yuezihuisuo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
