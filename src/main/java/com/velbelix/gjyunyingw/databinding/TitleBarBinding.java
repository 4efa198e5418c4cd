/*
 * Holds typed references to the views of the title_bar layout, whose root is an AppBarLayout that
 * contains a Toolbar and several image and text views. Both inflate overloads end in bind, and
 * callers can also pass an already inflated root to bind directly. bind resolves every required
 * child once, so later code reads the public final fields instead of searching the hierarchy
 * again. appBarLayout and getRoot() refer to the same root object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bindingLayout;

  @NonNull
  public final ImageView bindingLog;

  @NonNull
  public final ImageView qrCode;

  /**
   * Found as a descendant by R.id.title_bar, so this Toolbar sits inside the AppBarLayout and is
   * not the root itself.
   */
  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleBarBt;

  @NonNull
  public final ImageView titleBarImage;

  @NonNull
  public final TextView titleBarText;

  private TitleBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bindingLayout, @NonNull ImageView bindingLog,
      @NonNull ImageView qrCode, @NonNull Toolbar titleBar, @NonNull ImageView titleBarBack,
      @NonNull TextView titleBarBt, @NonNull ImageView titleBarImage,
      @NonNull TextView titleBarText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bindingLayout = bindingLayout;
    this.bindingLog = bindingLog;
    this.qrCode = qrCode;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarBt = titleBarBt;
    this.titleBarImage = titleBarImage;
    this.titleBarText = titleBarText;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's own root; a given parent
    // only supplies layout params. Attaching happens separately below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing-view check.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id holding the first
    // missing view's ID in listed order; if binding_log is absent, id is R.id.binding_log and the
    // later lookups never run.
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

      id = R.id.title_bar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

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

      return new TitleBarBinding((AppBarLayout) rootView, appBarLayout, bindingLayout, bindingLog,
          qrCode, titleBar, titleBarBack, titleBarBt, titleBarImage, titleBarText);
    }
    // Turns the numeric ID into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
