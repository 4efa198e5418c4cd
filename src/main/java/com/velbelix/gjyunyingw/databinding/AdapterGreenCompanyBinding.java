/*
 * Binds the adapter_green_company layout to three non-null fields under a LinearLayout root: desc
 * and name as TextViews and imageView as a plain ImageView. The views come either from inflate,
 * which builds a new tree, or from bind on an existing tree. bind checks desc, imageView and name
 * in that order and throws a NullPointerException naming the first missing id.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class AdapterGreenCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView desc;
  
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final TextView name;
  
  private AdapterGreenCompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView imageView, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.imageView = imageView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGreenCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGreenCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_green_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGreenCompanyBinding bind(@NonNull View rootView) {
    // 遇到第一个缺失的必需视图时跳出, 并报告其ID.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Typed as android.widget.ImageView, unlike the ShapedImageView read from the same
      // R.id.imageView in the committee and company bindings, so any ImageView subclass in the
      // layout is accepted here.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three lookups have succeeded here; the one failure left is a ClassCastException if the
      // root is not a LinearLayout.
      return new AdapterGreenCompanyBinding((LinearLayout) rootView, desc, imageView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
