/*
 * Turns the adapter_committee_item layout into a binding with four non-null child views, a
 * ShapedImageView and three TextViews, under a LinearLayout root. inflate creates a fresh view
 * tree on each call. bind looks the children up by id in the order code, imageView, name, time,
 * and throws a NullPointerException naming the first one not found. The same R.id constants are
 * read by the activity_wyh_company binding, which does not clash because each lookup searches only
 * the tree passed in.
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

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.velbelix.gjyunyingw.R;

public final class AdapterCommitteeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView code;
  
  @NonNull
  public final ShapedImageView imageView;
  
  @NonNull
  public final TextView name;
  
  @NonNull
  public final TextView time;
  
  private AdapterCommitteeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull ShapedImageView imageView, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.code = code;
    this.imageView = imageView;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommitteeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommitteeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params from parent but is not
    // added to it, so attaching is left to whoever owns parent.
    View root = inflater.inflate(R.layout.adapter_committee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommitteeItemBinding bind(@NonNull View rootView) {
    // 遇到第一个缺失的必需视图时跳出, 并报告其ID.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A view under this id that is not a ShapedImageView throws ClassCastException here rather
      // than reaching the null check.
      ShapedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Returned only after all four lookups succeed; the root cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new AdapterCommitteeItemBinding((LinearLayout) rootView, code, imageView, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
