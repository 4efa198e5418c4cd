/*
 * Gives typed access to the views of the activity_edd layout: an inflate overload builds the tree
 * and passes it to bind, which finds seven children of four view types beneath the root and keeps
 * them, with the root, in final public fields. Both inflate paths end in bind, so a tree missing
 * any of the seven never yields a binding.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityEddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eddDate;

  @NonNull
  public final TextView eddDays;

  /**
   * Declared as ScrollView, so the view with this ID must be a ScrollView or a subclass; any other
   * type fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ScrollView eddNest;

  @NonNull
  public final LinearLayout eddTestLayout;

  @NonNull
  public final TextView toolsEddDate;

  @NonNull
  public final TextView toolsEddDays;

  @NonNull
  public final ImageView toolsEddTest;

  /**
   * Private; bind is the only caller, and it calls this only after all seven views are non-null.
   */
  private ActivityEddBinding(@NonNull LinearLayout rootView, @NonNull TextView eddDate,
      @NonNull TextView eddDays, @NonNull ScrollView eddNest,
      @NonNull LinearLayout eddTestLayout, @NonNull TextView toolsEddDate,
      @NonNull TextView toolsEddDays, @NonNull ImageView toolsEddTest) {
    this.rootView = rootView;
    this.eddDate = eddDate;
    this.eddDays = eddDays;
    this.eddNest = eddNest;
    this.eddTestLayout = eddTestLayout;
    this.toolsEddDate = toolsEddDate;
    this.toolsEddDays = toolsEddDays;
    this.toolsEddTest = toolsEddTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while attachToRoot stays false, so the inflated
    // root itself is returned; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edd_date;
      TextView eddDate = ViewBindings.findChildViewById(rootView, id);
      if (eddDate == null) {
        break missingId;
      }

      id = R.id.edd_days;
      TextView eddDays = ViewBindings.findChildViewById(rootView, id);
      if (eddDays == null) {
        break missingId;
      }

      id = R.id.edd_nest;
      ScrollView eddNest = ViewBindings.findChildViewById(rootView, id);
      if (eddNest == null) {
        break missingId;
      }

      id = R.id.edd_test_layout;
      LinearLayout eddTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (eddTestLayout == null) {
        break missingId;
      }

      id = R.id.tools_edd_date;
      TextView toolsEddDate = ViewBindings.findChildViewById(rootView, id);
      if (toolsEddDate == null) {
        break missingId;
      }

      id = R.id.tools_edd_days;
      TextView toolsEddDays = ViewBindings.findChildViewById(rootView, id);
      if (toolsEddDays == null) {
        break missingId;
      }

      id = R.id.tools_edd_test;
      ImageView toolsEddTest = ViewBindings.findChildViewById(rootView, id);
      if (toolsEddTest == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityEddBinding((LinearLayout) rootView, eddDate, eddDays, eddNest,
          eddTestLayout, toolsEddDate, toolsEddDays, toolsEddTest);
    }
    // Example: if edd_date, edd_days and edd_nest are found but edd_test_layout is not, id is
    // R.id.edd_test_layout here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
