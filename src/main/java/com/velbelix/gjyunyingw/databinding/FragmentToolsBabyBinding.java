/*
 * Binds the fragment_tools_baby layout, whose root must be a NestedScrollView, to two required
 * ImageView references. inflate builds the tree and delegates to bind. bind looks up both images
 * by ID and throws, naming the first one absent. Only after both lookups succeed does the private
 * constructor store them.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class FragmentToolsBabyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView toolsImage01;

  @NonNull
  public final ImageView toolsImage02;

  private FragmentToolsBabyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView toolsImage01, @NonNull ImageView toolsImage02) {
    this.rootView = rootView;
    this.toolsImage01 = toolsImage01;
    this.toolsImage02 = toolsImage02;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; a given parent only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_tools_baby, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBabyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // tools_image_01 is checked first, so if both images are absent the message names it.
      id = R.id.tools_image_01;
      ImageView toolsImage01 = ViewBindings.findChildViewById(rootView, id);
      if (toolsImage01 == null) {
        break missingId;
      }

      id = R.id.tools_image_02;
      ImageView toolsImage02 = ViewBindings.findChildViewById(rootView, id);
      if (toolsImage02 == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root; any other type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentToolsBabyBinding((NestedScrollView) rootView, toolsImage01, toolsImage02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
