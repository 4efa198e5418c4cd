/*
 * Binds the filter_content_layout layout, whose LinearLayout root contains a single TextView
 * exposed as contentText. The inflate overloads produce the tree and bind resolves content_text,
 * so a binding exists only once that child is found.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class FilterContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  private FilterContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; the parent only shapes layout parameters until the optional addView
    // below.
    View root = inflater.inflate(R.layout.filter_content_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.content_text;
      // findChildViewById searches below the root, so the TextView must be a descendant; a root
      // that is itself the TextView would not match.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though the child was
      // found.
      return new FilterContentLayoutBinding((LinearLayout) rootView, contentText);
    }
    // Only content_text can be missing here, so the message names id/content_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
