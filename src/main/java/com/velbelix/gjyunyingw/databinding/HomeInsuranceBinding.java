/*
 * Holds the four ImageViews of the home_insurance layout, insurance1 through insurance4, under a
 * LinearLayout root. Creation runs inflate, then bind, then the private constructor. bind checks
 * the ids one after another and stops at the first one not found, so a binding never holds a null
 * child.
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
public final class HomeInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView insurance1;

  @NonNull
  public final ImageView insurance2;

  @NonNull
  public final ImageView insurance3;

  @NonNull
  public final ImageView insurance4;

  /**
   * Arguments are stored in the same order bind resolves them. The constructor itself performs no
   * checks.
   */
  private HomeInsuranceBinding(@NonNull LinearLayout rootView, @NonNull ImageView insurance1,
      @NonNull ImageView insurance2, @NonNull ImageView insurance3,
      @NonNull ImageView insurance4) {
    this.rootView = rootView;
    this.insurance1 = insurance1;
    this.insurance2 = insurance2;
    this.insurance3 = insurance3;
    this.insurance4 = insurance4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the view passed to bind is
    // always the layout root. For example, inflate(inflater, list, true) adds the LinearLayout to
    // list and still binds from the LinearLayout, not from list.
    View root = inflater.inflate(R.layout.home_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.insurance1;
      ImageView insurance1 = ViewBindings.findChildViewById(rootView, id);
      if (insurance1 == null) {
        break missingId;
      }

      id = R.id.insurance2;
      ImageView insurance2 = ViewBindings.findChildViewById(rootView, id);
      if (insurance2 == null) {
        break missingId;
      }

      id = R.id.insurance3;
      ImageView insurance3 = ViewBindings.findChildViewById(rootView, id);
      if (insurance3 == null) {
        break missingId;
      }

      id = R.id.insurance4;
      ImageView insurance4 = ViewBindings.findChildViewById(rootView, id);
      if (insurance4 == null) {
        break missingId;
      }

      return new HomeInsuranceBinding((LinearLayout) rootView, insurance1, insurance2, insurance3,
          insurance4);
    }
    // If insurance3 is the first id that fails, id was last set to R.id.insurance3, and the
    // message reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
