/*
 * Binds the fragment_gestation layout, whose root is a SmartRefreshLayout, to twenty typed fields
 * covering an app bar, a collapsing toolbar, a group of curtain image and text views, an
 * AutoLocateHorizontalView, a RecyclerView and a Toolbar. inflate builds the tree and passes it to
 * bind. bind looks up nineteen children by id in a fixed order, takes refreshLayout from the root
 * itself, and constructs the binding only when every lookup succeeded. refreshLayout and the
 * private root therefore refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.AutoLocateHorizontalView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGestationBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView curtainCenterDown;

  @NonNull
  public final ImageView curtainCenterImg;

  @NonNull
  public final AutoLocateHorizontalView curtainHorizontalView;

  @NonNull
  public final LinearLayout curtainLayout;

  @NonNull
  public final ImageView curtainLeftBt;

  @NonNull
  public final ImageView curtainLeftImg;

  @NonNull
  public final TextView curtainRadianText;

  @NonNull
  public final ImageView curtainRightBt;

  @NonNull
  public final ImageView curtainRightImg;

  @NonNull
  public final TextView curtainTitleDays;

  @NonNull
  public final TextView curtainTodayIcon;

  @NonNull
  public final LinearLayout homeBarLayout;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ImageView homeScan;

  @NonNull
  public final ImageView homeSearch;

  @NonNull
  public final ImageView letterView;

  /**
   * Points at the same view as the root returned by getRoot, so a change made through either
   * reference affects the other.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, so every argument has been resolved from the inflated tree before
   * it arrives here.
   */
  private FragmentGestationBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView curtainCenterDown, @NonNull ImageView curtainCenterImg,
      @NonNull AutoLocateHorizontalView curtainHorizontalView, @NonNull LinearLayout curtainLayout,
      @NonNull ImageView curtainLeftBt, @NonNull ImageView curtainLeftImg,
      @NonNull TextView curtainRadianText, @NonNull ImageView curtainRightBt,
      @NonNull ImageView curtainRightImg, @NonNull TextView curtainTitleDays,
      @NonNull TextView curtainTodayIcon, @NonNull LinearLayout homeBarLayout,
      @NonNull RecyclerView homeRecyclerView, @NonNull ImageView homeScan,
      @NonNull ImageView homeSearch, @NonNull ImageView letterView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.curtainCenterDown = curtainCenterDown;
    this.curtainCenterImg = curtainCenterImg;
    this.curtainHorizontalView = curtainHorizontalView;
    this.curtainLayout = curtainLayout;
    this.curtainLeftBt = curtainLeftBt;
    this.curtainLeftImg = curtainLeftImg;
    this.curtainRadianText = curtainRadianText;
    this.curtainRightBt = curtainRightBt;
    this.curtainRightImg = curtainRightImg;
    this.curtainTitleDays = curtainTitleDays;
    this.curtainTodayIcon = curtainTodayIcon;
    this.homeBarLayout = homeBarLayout;
    this.homeRecyclerView = homeRecyclerView;
    this.homeScan = homeScan;
    this.homeSearch = homeSearch;
    this.letterView = letterView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the SmartRefreshLayout root, the same instance as the public refreshLayout field.
    return rootView;
  }

  @NonNull
  public static FragmentGestationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout params generated from it, while attach
    // stays false so inflate returns the root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_gestation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups below run in declaration order; the first null breaks out of this block with id
    // set to that view's id, and no later lookup is attempted.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.curtain_center_down;
      TextView curtainCenterDown = ViewBindings.findChildViewById(rootView, id);
      if (curtainCenterDown == null) {
        break missingId;
      }

      id = R.id.curtain_center_img;
      ImageView curtainCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (curtainCenterImg == null) {
        break missingId;
      }

      id = R.id.curtain_horizontal_view;
      AutoLocateHorizontalView curtainHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (curtainHorizontalView == null) {
        break missingId;
      }

      id = R.id.curtain_layout;
      LinearLayout curtainLayout = ViewBindings.findChildViewById(rootView, id);
      if (curtainLayout == null) {
        break missingId;
      }

      id = R.id.curtain_left_bt;
      ImageView curtainLeftBt = ViewBindings.findChildViewById(rootView, id);
      if (curtainLeftBt == null) {
        break missingId;
      }

      id = R.id.curtain_left_img;
      ImageView curtainLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (curtainLeftImg == null) {
        break missingId;
      }

      id = R.id.curtain_radian_text;
      TextView curtainRadianText = ViewBindings.findChildViewById(rootView, id);
      if (curtainRadianText == null) {
        break missingId;
      }

      id = R.id.curtain_right_bt;
      ImageView curtainRightBt = ViewBindings.findChildViewById(rootView, id);
      if (curtainRightBt == null) {
        break missingId;
      }

      id = R.id.curtain_right_img;
      ImageView curtainRightImg = ViewBindings.findChildViewById(rootView, id);
      if (curtainRightImg == null) {
        break missingId;
      }

      id = R.id.curtain_title_days;
      TextView curtainTitleDays = ViewBindings.findChildViewById(rootView, id);
      if (curtainTitleDays == null) {
        break missingId;
      }

      id = R.id.curtain_today_icon;
      TextView curtainTodayIcon = ViewBindings.findChildViewById(rootView, id);
      if (curtainTodayIcon == null) {
        break missingId;
      }

      id = R.id.home_bar_layout;
      LinearLayout homeBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBarLayout == null) {
        break missingId;
      }

      id = R.id.home_recycler_view;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_scan;
      ImageView homeScan = ViewBindings.findChildViewById(rootView, id);
      if (homeScan == null) {
        break missingId;
      }

      id = R.id.home_search;
      ImageView homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.letter_view;
      ImageView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      // The refresh layout is not looked up by id but taken from the root with a cast. A root of
      // any other type therefore throws ClassCastException here, before the toolbar lookup, and
      // that error surfaces instead of a missing-id message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Looked up after the cast, so a missing toolbar is reported only when the root is a
      // SmartRefreshLayout and all eighteen earlier lookups succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root; it and refreshLayout are the same
      // instance.
      return new FragmentGestationBinding((SmartRefreshLayout) rootView, appbarLayout,
          collapsingToolbar, curtainCenterDown, curtainCenterImg, curtainHorizontalView,
          curtainLayout, curtainLeftBt, curtainLeftImg, curtainRadianText, curtainRightBt,
          curtainRightImg, curtainTitleDays, curtainTodayIcon, homeBarLayout, homeRecyclerView,
          homeScan, homeSearch, letterView, refreshLayout, toolbar);
    }
    // For example, if curtain_left_bt is absent while the six views looked up before it exist, id
    // holds R.id.curtain_left_bt and the message ends with a name of the form
    // package:id/curtain_left_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
