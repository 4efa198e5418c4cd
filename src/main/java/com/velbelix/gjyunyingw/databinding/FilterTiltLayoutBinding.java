/*
 * Binds the filter_tilt_layout layout, whose root view is itself the TextView exposed as
 * titleText. No child lookup is needed: bind checks for null and casts the root, so titleText and
 * getRoot return the same object.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbelix.gjyunyingw.R;

public final class FilterTiltLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private FilterTiltLayoutBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTiltLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTiltLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the next step attaches the root when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_tilt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTiltLayoutBinding bind(@NonNull View rootView) {
    // Apart from the cast below, this is the only failure check; a non-null root that is not a
    // TextView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly instead of being searched for, since findChildViewById only looks
    // below the root and would miss it.
    TextView titleText = (TextView) rootView;

    return new FilterTiltLayoutBinding((TextView) rootView, titleText);
  }
}
