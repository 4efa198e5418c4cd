/*
 * Wraps the activity_homemaking layout and exposes only its LinearLayout root; no child views are
 * bound. bind therefore does no id lookups: it rejects a null root and casts the rest.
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

public final class ActivityHomemakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityHomemakingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomemakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomemakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed unless attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_homemaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomemakingBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no lookup here would touch rootView. Without this check,
    // bind would return a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHomemakingBinding((LinearLayout) rootView);
  }
}
