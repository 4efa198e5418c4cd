/*
 * Gives typed access to the act_company_list layout: inflate builds the tree and passes it to
 * bind, which requires the fragment_layout FrameLayout and stores it with the LinearLayout root.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActCompanyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout container found by fragment_layout; it is non-null in any binding that bind
   * returns.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  private ActCompanyListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens in the next step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.act_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCompanyListBinding bind(@NonNull View rootView) {
    FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, R.id.fragment_layout);
    if (fragmentLayout == null) {
      // Resolves the ID to its resource name for the error message.
      String missingId = rootView.getResources().getResourceName(R.id.fragment_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast unchecked, so bind must receive a tree whose root is a LinearLayout.
    return new ActCompanyListBinding((LinearLayout) rootView, fragmentLayout);
  }
}
