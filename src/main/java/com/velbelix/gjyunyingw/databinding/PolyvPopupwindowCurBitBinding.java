/*
 * Binds the polyv_popupwindow_cur_bit layout, whose LinearLayout root holds three TextViews found
 * by the ids tv_flu, tv_hd and tv_sd. Both inflate methods end in bind, which checks the three ids
 * in that order and throws a NullPointerException naming the first one that is missing. When all
 * three are found, bind builds the binding through the private constructor.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class PolyvPopupwindowCurBitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlu;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvSd;

  private PolyvPopupwindowCurBitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFlu,
      @NonNull TextView tvHd, @NonNull TextView tvSd) {
    this.rootView = rootView;
    this.tvFlu = tvFlu;
    this.tvHd = tvHd;
    this.tvSd = tvSd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyvPopupwindowCurBitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvPopupwindowCurBitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root and not parent; attaching
    // is done by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.polyv_popupwindow_cur_bit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvPopupwindowCurBitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If tv_flu is present but tv_hd is absent, id is left at R.id.tv_hd when the block breaks,
      // so the message names tv_hd and tv_sd is never checked.
      id = R.id.tv_flu;
      TextView tvFlu = ViewBindings.findChildViewById(rootView, id);
      if (tvFlu == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      TextView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only once all three children are
      // found.
      return new PolyvPopupwindowCurBitBinding((LinearLayout) rootView, tvFlu, tvHd, tvSd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
