/*
 * Wraps the fragment_housewifery layout, whose NestedScrollView root is its only bound view. bind
 * does no child lookups; it just checks and casts the root it is given.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velbelix.gjyunyingw.R;

public final class FragmentHousewiferyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentHousewiferyBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHousewiferyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousewiferyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_housewifery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousewiferyBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the only case reported by name, and the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a NestedScrollView throws ClassCastException here.
    return new FragmentHousewiferyBinding((NestedScrollView) rootView);
  }
}
