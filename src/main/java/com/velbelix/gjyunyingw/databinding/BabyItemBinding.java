/*
 * Binds the baby_item layout, a LinearLayout with babyAge and babyName TextViews and a babyCheck
 * CheckBox, to an object holding those views in public fields. Every instance is built through
 * bind, which returns only after every child has been found, so a held instance never has a null
 * view field.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class BabyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyAge;

  /**
   * Only the CheckBox is referenced here. Its checked state lives in the view itself, not in this
   * object.
   */
  @NonNull
  public final CheckBox babyCheck;

  @NonNull
  public final TextView babyName;

  private BabyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView babyAge,
      @NonNull CheckBox babyCheck, @NonNull TextView babyName) {
    this.rootView = rootView;
    this.babyAge = babyAge;
    this.babyCheck = babyCheck;
    this.babyName = babyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated anew on each call, so every binding gets its own view tree.
    View root = inflater.inflate(R.layout.baby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.baby_age;
      TextView babyAge = ViewBindings.findChildViewById(rootView, id);
      if (babyAge == null) {
        break missingId;
      }

      id = R.id.baby_check;
      CheckBox babyCheck = ViewBindings.findChildViewById(rootView, id);
      if (babyCheck == null) {
        break missingId;
      }

      id = R.id.baby_name;
      TextView babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
        break missingId;
      }

      return new BabyItemBinding((LinearLayout) rootView, babyAge, babyCheck, babyName);
    }
    // A root holding baby_age but missing baby_check fails on the second lookup, so the error
    // names baby_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
