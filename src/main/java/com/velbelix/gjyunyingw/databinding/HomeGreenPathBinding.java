/*
 * Exposes the four required children of the home_green_path layout, two LinearLayouts and two
 * ImageViews, as final fields set once. inflate creates the view tree and passes its root to bind.
 * bind resolves each id in field order and only then calls the private constructor, so every field
 * stays non-null for the life of the binding.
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
public final class HomeGreenPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout foodSafe1000day;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout shop;

  private HomeGreenPathBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout foodSafe1000day, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout shop) {
    this.rootView = rootView;
    this.foodSafe1000day = foodSafe1000day;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.shop = shop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGreenPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGreenPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_green_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGreenPathBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call. id still holds the id that
    // failed, so if imageView1 and imageView2 are found but shop is absent, the message names shop
    // rather than an earlier view.
    missingId: {
      id = R.id.food_safe_1000day;
      LinearLayout foodSafe1000day = ViewBindings.findChildViewById(rootView, id);
      if (foodSafe1000day == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.shop;
      LinearLayout shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, which is
      // what lets getRoot return the narrower LinearLayout type.
      return new HomeGreenPathBinding((LinearLayout) rootView, foodSafe1000day, imageView1,
          imageView2, shop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
