/*
 * Wraps the h_guarantee_llayout layout, whose only bound view is its LinearLayout root. There are
 * no child fields, so inflate and bind do no more than build or receive that root and cast it.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbelix.gjyunyingw.R;

public final class HGuaranteeLlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HGuaranteeLlayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HGuaranteeLlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HGuaranteeLlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.h_guarantee_llayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HGuaranteeLlayoutBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java; without it, a binding
    // with a null root could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HGuaranteeLlayoutBinding((LinearLayout) rootView);
  }
}
