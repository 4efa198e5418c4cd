/*
 * Wraps the activity_order_cancel layout, exposing a radio group, five radio buttons, an edit
 * field with a length label, and a button area made of an ImageView and FrameLayouts, all through
 * final fields. The inflate overloads turn the layout resource into a view tree and hand its root
 * to bind. bind looks up the eleven child views in a fixed order inside a labeled block. Any
 * failed lookup breaks out to throw, so an instance only ever exists with every field filled.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityOrderCancelBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBg;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final EditText cancelContent;

  @NonNull
  public final FrameLayout cancelLayout;

  @NonNull
  public final TextView cancelLength;

  /**
   * Each radio button is bound under its own id, separately from radioGroup, so callers can reach
   * a single button directly.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * all lookups succeeded.
   */
  private ActivityOrderCancelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonBg, @NonNull FrameLayout buttonLayout,
      @NonNull EditText cancelContent, @NonNull FrameLayout cancelLayout,
      @NonNull TextView cancelLength, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.buttonBg = buttonBg;
    this.buttonLayout = buttonLayout;
    this.cancelContent = cancelContent;
    this.cancelLayout = cancelLayout;
    this.cancelLength = cancelLength;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; attaching waits for the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCancelBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.button_bg;
      ImageView buttonBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_content;
      EditText cancelContent = ViewBindings.findChildViewById(rootView, id);
      if (cancelContent == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      FrameLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancel_length;
      TextView cancelLength = ViewBindings.findChildViewById(rootView, id);
      if (cancelLength == null) {
        break missingId;
      }

      // The five radio buttons are checked in number order, so with radio_2 and radio_4 both
      // absent the error names radio_2.
      id = R.id.radio_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio_5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityOrderCancelBinding((LinearLayout) rootView, buttonBg, buttonLayout,
          cancelContent, cancelLayout, cancelLength, radio1, radio2, radio3, radio4, radio5,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only cancel_length fails here with a message ending in that
    // id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
