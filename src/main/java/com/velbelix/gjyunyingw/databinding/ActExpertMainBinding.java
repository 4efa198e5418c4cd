/*
 * Wraps the LinearLayout root of the act_expert_main layout with no child references; inflate
 * builds the tree, and bind only checks and casts the root.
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

public final class ActExpertMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActExpertMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExpertMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExpertMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches when requested.
    View root = inflater.inflate(R.layout.act_expert_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExpertMainBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null view that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActExpertMainBinding((LinearLayout) rootView);
  }
}
