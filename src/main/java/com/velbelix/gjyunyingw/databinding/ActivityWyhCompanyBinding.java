/*
 * Wraps the activity_wyh_company layout in typed fields. Either inflate overload builds the view
 * tree and passes its root to bind. bind fetches six child views by id, five TextViews and one
 * ShapedImageView, and hands them to the private constructor together with the LinearLayout root.
 * It throws a NullPointerException for the first missing id, checking in the order code, desc,
 * imageView, name, time, toHomeSite, so a binding it returns never holds a null view.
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

public final class ActivityWyhCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView code;
  
  @NonNull
  public final TextView desc;
  
  @NonNull
  public final ShapedImageView imageView;
  
  @NonNull
  public final TextView name;
  
  @NonNull
  public final TextView time;
  
  @NonNull
  public final TextView toHomeSite;
  
  private ActivityWyhCompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView desc, @NonNull ShapedImageView imageView, @NonNull TextView name,
      @NonNull TextView time, @NonNull TextView toHomeSite) {
    this.rootView = rootView;
    this.code = code;
    this.desc = desc;
    this.imageView = imageView;
    this.name = name;
    this.time = time;
    this.toHomeSite = toHomeSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWyhCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWyhCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. A given parent only shapes the root's layout params, and
    // attaching is left to the addView call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wyh_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWyhCompanyBinding bind(@NonNull View rootView) {
    // 遇到第一个缺失的必需视图时跳出, 并报告其ID.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The view under imageView is cast to ShapedImageView on assignment, so the layout must use
      // that class or a subclass there; a plain ImageView throws ClassCastException before the
      // null check.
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

      id = R.id.toHomeSite;
      TextView toHomeSite = ViewBindings.findChildViewById(rootView, id);
      if (toHomeSite == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout still fails
      // at this cast.
      return new ActivityWyhCompanyBinding((LinearLayout) rootView, code, desc, imageView, name,
          time, toHomeSite);
    }
    // id still holds the value set just before the failed lookup, so for a missing toHomeSite the
    // message ends with :id/toHomeSite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
