/*
 * Binds home_wyh_view, a LinearLayout root holding six ImageViews with ids wyh1 to wyh6, to fields
 * of the same names. inflate loads the layout and passes its root to bind. bind looks the six
 * views up in numeric order and throws on the first absent id, so a returned binding has all six
 * set.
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

public final class HomeWyhViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wyh1;

  @NonNull
  public final ImageView wyh2;

  @NonNull
  public final ImageView wyh3;

  @NonNull
  public final ImageView wyh4;

  @NonNull
  public final ImageView wyh5;

  @NonNull
  public final ImageView wyh6;

  /**
   * Private, so instances come only from bind, which calls it only after all six lookups have
   * returned non-null.
   */
  private HomeWyhViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView wyh1,
      @NonNull ImageView wyh2, @NonNull ImageView wyh3, @NonNull ImageView wyh4,
      @NonNull ImageView wyh5, @NonNull ImageView wyh6) {
    this.rootView = rootView;
    this.wyh1 = wyh1;
    this.wyh2 = wyh2;
    this.wyh3 = wyh3;
    this.wyh4 = wyh4;
    this.wyh5 = wyh5;
    this.wyh6 = wyh6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWyhViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWyhViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_wyh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWyhViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Example: if wyh4 is absent, wyh1 to wyh3 are found, the break at wyh4 leaves id at
      // R.id.wyh4, and wyh5 and wyh6 are never looked up.
      id = R.id.wyh1;
      ImageView wyh1 = ViewBindings.findChildViewById(rootView, id);
      if (wyh1 == null) {
        break missingId;
      }

      id = R.id.wyh2;
      ImageView wyh2 = ViewBindings.findChildViewById(rootView, id);
      if (wyh2 == null) {
        break missingId;
      }

      id = R.id.wyh3;
      ImageView wyh3 = ViewBindings.findChildViewById(rootView, id);
      if (wyh3 == null) {
        break missingId;
      }

      id = R.id.wyh4;
      ImageView wyh4 = ViewBindings.findChildViewById(rootView, id);
      if (wyh4 == null) {
        break missingId;
      }

      id = R.id.wyh5;
      ImageView wyh5 = ViewBindings.findChildViewById(rootView, id);
      if (wyh5 == null) {
        break missingId;
      }

      id = R.id.wyh6;
      ImageView wyh6 = ViewBindings.findChildViewById(rootView, id);
      if (wyh6 == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups have succeeded; a root of another type
      // throws ClassCastException here.
      return new HomeWyhViewBinding((LinearLayout) rootView, wyh1, wyh2, wyh3, wyh4, wyh5, wyh6);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
