/*
 * Binds the home_nav_green_path layout: two LinearLayouts, foodSafe1000day and shop, plus six
 * ImageViews, all under a LinearLayout root. It uses the same food_safe_1000day and shop ids as
 * the home_green_path binding, yet each binding searches for them only beneath its own root view.
 * inflate produces the tree, and bind performs eight sequential lookups before the private
 * constructor runs. If a lookup fails, no binding is created.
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
public final class HomeNavGreenPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout foodSafe1000day;

  @NonNull
  public final LinearLayout shop;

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
   * Takes the eight children in lookup order. Because they are passed by position, any reordering
   * here must be matched in bind's constructor call.
   */
  private HomeNavGreenPathBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout foodSafe1000day, @NonNull LinearLayout shop, @NonNull ImageView wyh1,
      @NonNull ImageView wyh2, @NonNull ImageView wyh3, @NonNull ImageView wyh4,
      @NonNull ImageView wyh5, @NonNull ImageView wyh6) {
    this.rootView = rootView;
    this.foodSafe1000day = foodSafe1000day;
    this.shop = shop;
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
  public static HomeNavGreenPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavGreenPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_nav_green_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavGreenPathBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before testing, so after a break id identifies the failing view.
    // With wyh1 to wyh4 present and wyh5 missing, the message names wyh5, and wyh6 is never looked
    // up.
    missingId: {
      id = R.id.food_safe_1000day;
      LinearLayout foodSafe1000day = ViewBindings.findChildViewById(rootView, id);
      if (foodSafe1000day == null) {
        break missingId;
      }

      id = R.id.shop;
      LinearLayout shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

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

      // The root cast relies on the layout's top element being a LinearLayout. getRoot later
      // returns that same object.
      return new HomeNavGreenPathBinding((LinearLayout) rootView, foodSafe1000day, shop, wyh1, wyh2,
          wyh3, wyh4, wyh5, wyh6);
    }
    // A missing child therefore surfaces as a NullPointerException carrying the resource name,
    // never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
