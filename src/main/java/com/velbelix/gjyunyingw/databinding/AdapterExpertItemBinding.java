/*
 * Gives typed, non-null access to the three child views of the adapter_expert_item layout: a
 * ShapedImageView and two TextViews under a LinearLayout root. inflate builds the tree without
 * attaching it during inflation. bind then fetches expertImage, expertName and expertTitle by id,
 * in that order. The first id found missing is named in a NullPointerException, so a layout that
 * only partly matches never yields a half-filled binding.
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

public final class AdapterExpertItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ShapedImageView expertImage;
  
  @NonNull
  public final TextView expertName;
  
  @NonNull
  public final TextView expertTitle;
  
  private AdapterExpertItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView expertImage, @NonNull TextView expertName,
      @NonNull TextView expertTitle) {
    this.rootView = rootView;
    this.expertImage = expertImage;
    this.expertName = expertName;
    this.expertTitle = expertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and the root is added to it only in the
    // attachToParent branch, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_expert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpertItemBinding bind(@NonNull View rootView) {
    // 遇到第一个缺失的必需视图时跳出, 并报告其ID.
    int id;
    missingId: {
      id = R.id.expertImage;
      // A view under expertImage that is not a ShapedImageView throws ClassCastException at this
      // assignment, before the null check.
      ShapedImageView expertImage = ViewBindings.findChildViewById(rootView, id);
      if (expertImage == null) {
        break missingId;
      }

      id = R.id.expertName;
      TextView expertName = ViewBindings.findChildViewById(rootView, id);
      if (expertName == null) {
        break missingId;
      }

      id = R.id.expertTitle;
      TextView expertTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertTitle == null) {
        break missingId;
      }

      return new AdapterExpertItemBinding((LinearLayout) rootView, expertImage, expertName,
          expertTitle);
    }
    // For example, a layout without expertTitle passes the first two checks, breaks with id equal
    // to R.id.expertTitle, and the message ends in :id/expertTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
