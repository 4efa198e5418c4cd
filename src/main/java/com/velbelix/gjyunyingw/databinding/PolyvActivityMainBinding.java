/*
 * Gives typed access to eleven required views of the polyv_activity_main layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and pass its root to bind, which finds
 * each view by id in a fixed order and wraps them in a new holder. Callers then read the public
 * fields and place the tree through getRoot. A missing id makes bind throw instead of returning a
 * partly filled holder.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.video.polyvsdk.view.PolyvSimpleSwipeRefreshLayout;

public final class PolyvActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvHc;

  @NonNull
  public final ImageView ivDef;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RelativeLayout rlBot;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The view with id srl_bot must be a PolyvSimpleSwipeRefreshLayout or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PolyvSimpleSwipeRefreshLayout srlBot;

  @NonNull
  public final TextView tvGuide;

  /**
   * Typed as plain View, so any view class with id v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after all eleven lookups returned non-null.
   */
  private PolyvActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvHc,
      @NonNull ImageView ivDef, @NonNull ImageView ivDownload, @NonNull ImageView ivOnline,
      @NonNull ImageView ivUpload, @NonNull RelativeLayout rlBot, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlTop, @NonNull PolyvSimpleSwipeRefreshLayout srlBot,
      @NonNull TextView tvGuide, @NonNull View vLine) {
    this.rootView = rootView;
    this.gvHc = gvHc;
    this.ivDef = ivDef;
    this.ivDownload = ivDownload;
    this.ivOnline = ivOnline;
    this.ivUpload = ivUpload;
    this.rlBot = rlBot;
    this.rlCenter = rlCenter;
    this.rlTop = rlTop;
    this.srlBot = srlBot;
    this.tvGuide = tvGuide;
    this.vLine = vLine;
  }

  /**
   * Returns the same RelativeLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root comes back detached.
   */
  @NonNull
  public static PolyvActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.polyv_activity_main, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view and the
    // later lookups are skipped. If rl_center and tv_guide are both absent, the message names
    // rl_center, since it is looked up first.
    missingId: {
      id = R.id.gv_hc;
      GridView gvHc = ViewBindings.findChildViewById(rootView, id);
      if (gvHc == null) {
        break missingId;
      }

      id = R.id.iv_def;
      ImageView ivDef = ViewBindings.findChildViewById(rootView, id);
      if (ivDef == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.rl_bot;
      RelativeLayout rlBot = ViewBindings.findChildViewById(rootView, id);
      if (rlBot == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.srl_bot;
      PolyvSimpleSwipeRefreshLayout srlBot = ViewBindings.findChildViewById(rootView, id);
      if (srlBot == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes a RelativeLayout root.
      return new PolyvActivityMainBinding((RelativeLayout) rootView, gvHc, ivDef, ivDownload,
          ivOnline, ivUpload, rlBot, rlCenter, rlTop, srlBot, tvGuide, vLine);
    }
    // Reports the resource name instead of the integer id, e.g. com.velbelix.gjyunyingw:id/gv_hc.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception also escapes from both inflate overloads, which end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
