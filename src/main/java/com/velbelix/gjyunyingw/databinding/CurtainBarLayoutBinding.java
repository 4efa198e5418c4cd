/*
 * Binds the curtain_bar_layout layout, a LinearLayout holding curtainHomeScan and homeLetter
 * ImageViews and a homeSearchLayout FrameLayout, to an object exposing those views. bind checks
 * for curtain_home_scan, home_letter and home_search_layout in turn and throws naming the first
 * one missing. Both inflate methods route through bind.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class CurtainBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView curtainHomeScan;

  @NonNull
  public final ImageView homeLetter;

  /**
   * Held as a FrameLayout, so whatever view carries home_search_layout in the layout must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout homeSearchLayout;

  private CurtainBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView curtainHomeScan, @NonNull ImageView homeLetter,
      @NonNull FrameLayout homeSearchLayout) {
    this.rootView = rootView;
    this.curtainHomeScan = curtainHomeScan;
    this.homeLetter = homeLetter;
    this.homeSearchLayout = homeSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurtainBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurtainBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation via addView, so a parent given with attachToParent false
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.curtain_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurtainBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.curtain_home_scan;
      ImageView curtainHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (curtainHomeScan == null) {
        break missingId;
      }

      id = R.id.home_letter;
      ImageView homeLetter = ViewBindings.findChildViewById(rootView, id);
      if (homeLetter == null) {
        break missingId;
      }

      id = R.id.home_search_layout;
      // This is the last lookup, so reaching the return below means all three views were found.
      FrameLayout homeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      return new CurtainBarLayoutBinding((LinearLayout) rootView, curtainHomeScan, homeLetter,
          homeSearchLayout);
    }
    // A root lacking only home_letter stops at the second lookup and reports id/home_letter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
