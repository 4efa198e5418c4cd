/*
 * Binds the home_policy_layout view tree, giving typed access to its four ImageViews under a
 * LinearLayout root. Callers use inflate to create and bind in one step, or call bind when the
 * layout is already inflated. Both routes end in the same id checks, so every field is non-null
 * once an instance exists.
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
public final class HomePolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeImage01;

  @NonNull
  public final ImageView homeImage02;

  @NonNull
  public final ImageView homeImage03;

  @NonNull
  public final ImageView homeImage04;

  /**
   * Private, with no validation of its own. bind is responsible for the non-null guarantee.
   */
  private HomePolicyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeImage01, @NonNull ImageView homeImage02,
      @NonNull ImageView homeImage03, @NonNull ImageView homeImage04) {
    this.rootView = rootView;
    this.homeImage01 = homeImage01;
    this.homeImage02 = homeImage02;
    this.homeImage03 = homeImage03;
    this.homeImage04 = homeImage04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater compute layout params for the root. Attaching happens
    // separately below, so a null parent with attachToParent true would fail at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePolicyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first failure: if home_image_02 is absent, the lookups end there and
    // the exception names home_image_02 even if later images are also missing.
    missingId: {
      id = R.id.home_image_01;
      ImageView homeImage01 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage01 == null) {
        break missingId;
      }

      id = R.id.home_image_02;
      ImageView homeImage02 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage02 == null) {
        break missingId;
      }

      id = R.id.home_image_03;
      ImageView homeImage03 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage03 == null) {
        break missingId;
      }

      id = R.id.home_image_04;
      ImageView homeImage04 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage04 == null) {
        break missingId;
      }

      // The four ImageViews are passed in the order they were resolved, and the root is cast to
      // LinearLayout for getRoot.
      return new HomePolicyLayoutBinding((LinearLayout) rootView, homeImage01, homeImage02,
          homeImage03, homeImage04);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
