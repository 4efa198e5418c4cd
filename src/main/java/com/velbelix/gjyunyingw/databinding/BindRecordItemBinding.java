/*
 * Binds the bind_record_item layout to an object holding its LinearLayout root and ten descendant
 * views: six TextViews, two LinearLayout containers, a RoundAngleImageView and an ImageView. bind
 * looks them up in the alphabetical order of their IDs, stops at the first absent one and throws
 * with its resource name. The constructor runs only when all ten were found, so every public field
 * is non-null. The two inflate overloads differ only in whether a parent supplies layout
 * parameters and receives the root.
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
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class BindRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindRecordBtFalse;

  /**
   * Typed as LinearLayout, so the view with ID bind_record_bt_layout must be a LinearLayout or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bindRecordBtLayout;

  @NonNull
  public final TextView bindRecordBtTrue;

  @NonNull
  public final TextView bindRecordDate;

  @NonNull
  public final TextView bindRecordDescribe;

  @NonNull
  public final RoundAngleImageView bindRecordImage;

  @NonNull
  public final ImageView bindRecordStateImage;

  @NonNull
  public final LinearLayout bindRecordStateLayout;

  @NonNull
  public final TextView bindRecordStateText;

  @NonNull
  public final TextView bindRecordTitle;

  /**
   * Takes the ten views in the same order bind finds them. The constructor is private, so bind is
   * the only way to obtain an instance.
   */
  private BindRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindRecordBtFalse, @NonNull LinearLayout bindRecordBtLayout,
      @NonNull TextView bindRecordBtTrue, @NonNull TextView bindRecordDate,
      @NonNull TextView bindRecordDescribe, @NonNull RoundAngleImageView bindRecordImage,
      @NonNull ImageView bindRecordStateImage, @NonNull LinearLayout bindRecordStateLayout,
      @NonNull TextView bindRecordStateText, @NonNull TextView bindRecordTitle) {
    this.rootView = rootView;
    this.bindRecordBtFalse = bindRecordBtFalse;
    this.bindRecordBtLayout = bindRecordBtLayout;
    this.bindRecordBtTrue = bindRecordBtTrue;
    this.bindRecordDate = bindRecordDate;
    this.bindRecordDescribe = bindRecordDescribe;
    this.bindRecordImage = bindRecordImage;
    this.bindRecordStateImage = bindRecordStateImage;
    this.bindRecordStateLayout = bindRecordStateLayout;
    this.bindRecordStateText = bindRecordStateText;
    this.bindRecordTitle = bindRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the inflater always returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.bind_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindRecordItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bind_record_bt_false;
      TextView bindRecordBtFalse = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordBtFalse == null) {
        break missingId;
      }

      id = R.id.bind_record_bt_layout;
      LinearLayout bindRecordBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordBtLayout == null) {
        break missingId;
      }

      id = R.id.bind_record_bt_true;
      TextView bindRecordBtTrue = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordBtTrue == null) {
        break missingId;
      }

      id = R.id.bind_record_date;
      TextView bindRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordDate == null) {
        break missingId;
      }

      id = R.id.bind_record_describe;
      TextView bindRecordDescribe = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordDescribe == null) {
        break missingId;
      }

      id = R.id.bind_record_image;
      // The found view must be the app's RoundAngleImageView class, and the generic lookup's
      // implicit cast enforces that on this line.
      RoundAngleImageView bindRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordImage == null) {
        break missingId;
      }

      id = R.id.bind_record_state_image;
      ImageView bindRecordStateImage = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordStateImage == null) {
        break missingId;
      }

      id = R.id.bind_record_state_layout;
      LinearLayout bindRecordStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordStateLayout == null) {
        break missingId;
      }

      id = R.id.bind_record_state_text;
      TextView bindRecordStateText = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordStateText == null) {
        break missingId;
      }

      id = R.id.bind_record_title;
      TextView bindRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindRecordTitle == null) {
        break missingId;
      }

      // All ten lookups passed, so none of the arguments is null. The cast still requires the
      // layout root to be a LinearLayout.
      return new BindRecordItemBinding((LinearLayout) rootView, bindRecordBtFalse,
          bindRecordBtLayout, bindRecordBtTrue, bindRecordDate, bindRecordDescribe,
          bindRecordImage, bindRecordStateImage, bindRecordStateLayout, bindRecordStateText,
          bindRecordTitle);
    }
    // id holds the ID of the first failed lookup. A root that has every view up to
    // bind_record_date but lacks bind_record_describe reports id/bind_record_describe, even if
    // later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
