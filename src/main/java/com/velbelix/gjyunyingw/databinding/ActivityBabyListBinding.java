/*
 * Binds the activity_baby_list layout so that its nine required child views, including a
 * RecyclerView and several title-bar views, become public final fields of one object. inflate
 * creates the tree and passes it to bind. bind looks up each id in a fixed order, and only when
 * all nine are found does it cast the root to LinearLayout and call the private constructor. The
 * object keeps no other state, so each inflated tree needs its own instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityBabyListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the fields below all point to views beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addBaby;

  @NonNull
  public final TextView babyDel;

  @NonNull
  public final TextView babyOk;

  @NonNull
  public final LinearLayout compileLayout;

  /**
   * Bound as a plain RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleBarBt;

  @NonNull
  public final TextView titleBarText;

  private ActivityBabyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addBaby,
      @NonNull TextView babyDel, @NonNull TextView babyOk, @NonNull LinearLayout compileLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout titleBar,
      @NonNull ImageView titleBarBack, @NonNull TextView titleBarBt,
      @NonNull TextView titleBarText) {
    this.rootView = rootView;
    this.addBaby = addBaby;
    this.babyDel = babyDel;
    this.babyOk = babyOk;
    this.compileLayout = compileLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarBt = titleBarBt;
    this.titleBarText = titleBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, leaving the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, supplies layout parameters, and
    // the conditional below does the attaching.
    View root = inflater.inflate(R.layout.activity_baby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so if add_baby and title_bar_text were both absent the
      // exception would name add_baby.
      id = R.id.add_baby;
      LinearLayout addBaby = ViewBindings.findChildViewById(rootView, id);
      if (addBaby == null) {
        break missingId;
      }

      id = R.id.baby_del;
      TextView babyDel = ViewBindings.findChildViewById(rootView, id);
      if (babyDel == null) {
        break missingId;
      }

      id = R.id.baby_ok;
      TextView babyOk = ViewBindings.findChildViewById(rootView, id);
      if (babyOk == null) {
        break missingId;
      }

      id = R.id.compile_layout;
      LinearLayout compileLayout = ViewBindings.findChildViewById(rootView, id);
      if (compileLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title_bar_text;
      TextView titleBarText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarText == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element is one; otherwise this throws
      // ClassCastException after all lookups have passed.
      return new ActivityBabyListBinding((LinearLayout) rootView, addBaby, babyDel, babyOk,
          compileLayout, recyclerView, titleBar, titleBarBack, titleBarBt, titleBarText);
    }
    // The value left in id is the lookup that failed, so the message names that view, for example
    // ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
