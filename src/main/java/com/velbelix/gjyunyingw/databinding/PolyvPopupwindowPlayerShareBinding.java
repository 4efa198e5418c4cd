/*
 * Binds the polyv_popupwindow_player_share layout, whose LinearLayout root holds three
 * LinearLayouts found by the ids ll_shareqq, ll_sharewechat and ll_shareweibo. Either inflate
 * method or a direct call to bind leads to the same lookups. bind fails with a
 * NullPointerException on the first missing id and otherwise returns an immutable holder of the
 * three views.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

/**
 * All three public fields are typed as LinearLayout, so each matching view in the layout must be a
 * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
 */
public final class PolyvPopupwindowPlayerShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareqq;

  @NonNull
  public final LinearLayout llSharewechat;

  @NonNull
  public final LinearLayout llShareweibo;

  private PolyvPopupwindowPlayerShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareqq, @NonNull LinearLayout llSharewechat,
      @NonNull LinearLayout llShareweibo) {
    this.rootView = rootView;
    this.llShareqq = llShareqq;
    this.llSharewechat = llSharewechat;
    this.llShareweibo = llShareweibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyvPopupwindowPlayerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvPopupwindowPlayerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached separately so that bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.polyv_popupwindow_player_share, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers must
    // pair a true flag with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvPopupwindowPlayerShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The three lookups run in field order; with ll_shareqq and ll_sharewechat present and
      // ll_shareweibo absent, id ends as R.id.ll_shareweibo and only that name appears in the
      // message.
      id = R.id.ll_shareqq;
      LinearLayout llShareqq = ViewBindings.findChildViewById(rootView, id);
      if (llShareqq == null) {
        break missingId;
      }

      id = R.id.ll_sharewechat;
      LinearLayout llSharewechat = ViewBindings.findChildViewById(rootView, id);
      if (llSharewechat == null) {
        break missingId;
      }

      id = R.id.ll_shareweibo;
      LinearLayout llShareweibo = ViewBindings.findChildViewById(rootView, id);
      if (llShareweibo == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the root cast fails with ClassCastException if
      // the tree's top view is not a LinearLayout.
      return new PolyvPopupwindowPlayerShareBinding((LinearLayout) rootView, llShareqq,
          llSharewechat, llShareweibo);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
