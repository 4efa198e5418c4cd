/*
 * Binds the title_bar_new layout, whose root is a custom Titlebar widget, to typed fields for its
 * buttons, images and text views. Both inflate overloads inflate the layout detached and pass the
 * root to bind. bind looks up each required child by ID and stops at the first missing one. The
 * root itself serves as titleBar, so rootView and titleBar are the same object, and this layout
 * adds a titleBarClose text view that TitleBarBinding does not have.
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
import com.mellaza.gjyyw.common.widget.Titlebar;

public final class TitleBarNewBinding implements ViewBinding {
  @NonNull
  private final Titlebar rootView;

  @NonNull
  public final LinearLayout bindingLayout;

  @NonNull
  public final ImageView bindingLog;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final Titlebar titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleBarBt;

  @NonNull
  public final TextView titleBarClose;

  @NonNull
  public final ImageView titleBarImage;

  @NonNull
  public final TextView titleBarText;

  private TitleBarNewBinding(@NonNull Titlebar rootView, @NonNull LinearLayout bindingLayout,
      @NonNull ImageView bindingLog, @NonNull ImageView qrCode, @NonNull Titlebar titleBar,
      @NonNull ImageView titleBarBack, @NonNull TextView titleBarBt,
      @NonNull TextView titleBarClose, @NonNull ImageView titleBarImage,
      @NonNull TextView titleBarText) {
    this.rootView = rootView;
    this.bindingLayout = bindingLayout;
    this.bindingLog = bindingLog;
    this.qrCode = qrCode;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarBt = titleBarBt;
    this.titleBarClose = titleBarClose;
    this.titleBarImage = titleBarImage;
    this.titleBarText = titleBarText;
  }

  @Override
  @NonNull
  public Titlebar getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and the parent only supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.title_bar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first child, in listed order,
    // that was not found.
    missingId: {
      id = R.id.binding_layout;
      LinearLayout bindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingLayout == null) {
        break missingId;
      }

      id = R.id.binding_log;
      ImageView bindingLog = ViewBindings.findChildViewById(rootView, id);
      if (bindingLog == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The title bar is the root, not a child, so it is cast rather than looked up. Because this
      // comes after three lookups, a missing binding_layout, binding_log or qr_code is reported
      // before a wrongly typed root raises ClassCastException.
      Titlebar titleBar = (Titlebar) rootView;

      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.title_bar_bt;
      TextView titleBarBt = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBt == null) {
        break missingId;
      }

      id = R.id.title_bar_close;
      TextView titleBarClose = ViewBindings.findChildViewById(rootView, id);
      if (titleBarClose == null) {
        break missingId;
      }

      id = R.id.title_bar_image;
      ImageView titleBarImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBarImage == null) {
        break missingId;
      }

      id = R.id.title_bar_text;
      TextView titleBarText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarText == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field; the result is the same object as
      // titleBar.
      return new TitleBarNewBinding((Titlebar) rootView, bindingLayout, bindingLog, qrCode,
          titleBar, titleBarBack, titleBarBt, titleBarClose, titleBarImage, titleBarText);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
