/*
 * Holds references to the views of the activity_scaner layout so screen code can use them without
 * repeated lookups. Callers get an instance from inflate, which builds the tree from the layout
 * resource and passes its root to bind, or they call bind on a tree they already have. bind
 * resolves each required child in a fixed order and either returns a binding with every field set
 * or throws, naming the first id it could not find.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityScanerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout activitySecond;

  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final RadioButton qrCode01;

  @NonNull
  public final RadioButton qrCode02;

  @NonNull
  public final RadioButton qrCode03;

  @NonNull
  public final RadioGroup qrCodeSort;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleBarText;

  private ActivityScanerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activitySecond,
      @NonNull FrameLayout flMyContainer, @NonNull LinearLayout linear1,
      @NonNull RadioButton qrCode01, @NonNull RadioButton qrCode02, @NonNull RadioButton qrCode03,
      @NonNull RadioGroup qrCodeSort, @NonNull ImageView titleBarBack,
      @NonNull TextView titleBarText) {
    this.rootView = rootView;
    this.activitySecond = activitySecond;
    this.flMyContainer = flMyContainer;
    this.linear1 = linear1;
    this.qrCode01 = qrCode01;
    this.qrCode02 = qrCode02;
    this.qrCode03 = qrCode03;
    this.qrCodeSort = qrCodeSort;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so inflate
    // returns the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_scaner, parent, false);
    // Attaching is done by hand afterwards; passing attachToParent true with a null parent fails
    // here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanerBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next one; a null result breaks out of this block
    // with id still holding the id that failed, and the code after the block reports it.
    missingId: {
      // The cast throws ClassCastException before any child is searched if the root is not a
      // FrameLayout.
      FrameLayout activitySecond = (FrameLayout) rootView;

      // id is set before each lookup so that a failure reports this view's id, not the previous
      // one's.
      id = R.id.fl_my_container;
      FrameLayout flMyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMyContainer == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.qr_code_01;
      RadioButton qrCode01 = ViewBindings.findChildViewById(rootView, id);
      if (qrCode01 == null) {
        break missingId;
      }

      id = R.id.qr_code_02;
      RadioButton qrCode02 = ViewBindings.findChildViewById(rootView, id);
      if (qrCode02 == null) {
        break missingId;
      }

      id = R.id.qr_code_03;
      RadioButton qrCode03 = ViewBindings.findChildViewById(rootView, id);
      if (qrCode03 == null) {
        break missingId;
      }

      id = R.id.qr_code_sort;
      RadioGroup qrCodeSort = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeSort == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.title_bar_text;
      TextView titleBarText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarText == null) {
        break missingId;
      }

      return new ActivityScanerBinding((FrameLayout) rootView, activitySecond, flMyContainer,
          linear1, qrCode01, qrCode02, qrCode03, qrCodeSort, titleBarBack, titleBarText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; if qr_code_02 is absent, for example, the message ends with that
    // name and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
