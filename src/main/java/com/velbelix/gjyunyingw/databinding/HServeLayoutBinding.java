/*
 * Binds the h_serve_layout layout, exposing its LinearLayout root and the RecyclerView
 * h_serve_rlv. inflate builds the tree and passes it to bind, which fails with a
 * NullPointerException naming h_serve_rlv if the view is not found. No adapter or layout manager
 * is set here, so the caller must configure the RecyclerView.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class HServeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hServeRlv;

  private HServeLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hServeRlv) {
    this.rootView = rootView;
    this.hServeRlv = hServeRlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HServeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HServeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.h_serve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HServeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With only one required view, a break here always means h_serve_rlv was not found under
    // rootView.
    missingId: {
      id = R.id.h_serve_rlv;
      RecyclerView hServeRlv = ViewBindings.findChildViewById(rootView, id);
      if (hServeRlv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new HServeLayoutBinding((LinearLayout) rootView, hServeRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
