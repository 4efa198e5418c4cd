/*
 * Binds the h_guide_layout layout, exposing its LinearLayout root and two ImageViews found by id.
 * inflate builds the tree and passes it to bind, which looks up yes_view and then ys_view. The
 * binding is created only when both are present; otherwise a NullPointerException names the
 * missing id.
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

public final class HGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView yesView;

  @NonNull
  public final ImageView ysView;

  private HGuideLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView yesView,
      @NonNull ImageView ysView) {
    this.rootView = rootView;
    this.yesView = yesView;
    this.ysView = ysView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by the addView below when requested,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.h_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HGuideLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // yes_view is checked before ys_view, so if both are absent the exception names yes_view.
    missingId: {
      id = R.id.yes_view;
      ImageView yesView = ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      id = R.id.ys_view;
      ImageView ysView = ViewBindings.findChildViewById(rootView, id);
      if (ysView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise ClassCastException is thrown.
      return new HGuideLayoutBinding((LinearLayout) rootView, yesView, ysView);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
