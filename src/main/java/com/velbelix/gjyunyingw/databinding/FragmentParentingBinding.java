/*
 * Holds typed references to the views of the fragment_parenting layout so callers need not look
 * them up by ID. Either inflate overload builds the view tree and hands it to bind. bind resolves
 * nineteen children by ID, stops at the first null, and otherwise passes them with the root to the
 * private constructor. The root must be a SmartRefreshLayout and is returned both by getRoot() and
 * as refreshLayout. Once built, the object only carries final references and keeps no other state.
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
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentParentingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; the same object is also exposed through refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView babyName;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView curtainCenterDown;

  @NonNull
  public final RoundAngleImageView curtainChildAvatar;

  @NonNull
  public final AutoLocateHorizontalView curtainHorizontalView;

  @NonNull
  public final LinearLayout curtainLayout;

  @NonNull
  public final ImageView curtainLeftBt;

  @NonNull
  public final ImageView curtainLeftImg;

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
   * Not looked up by ID: bind fills it with the root view itself, so it is identical to what
   * getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every argument has passed its null check;
   * arguments follow the field order.
   */
  private FragmentParentingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView babyName,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView curtainCenterDown,
      @NonNull RoundAngleImageView curtainChildAvatar,
      @NonNull AutoLocateHorizontalView curtainHorizontalView,
      @NonNull LinearLayout curtainLayout, @NonNull ImageView curtainLeftBt,
      @NonNull ImageView curtainLeftImg, @NonNull ImageView curtainRightBt,
      @NonNull ImageView curtainRightImg, @NonNull TextView curtainTitleDays,
      @NonNull TextView curtainTodayIcon, @NonNull LinearLayout homeBarLayout,
      @NonNull RecyclerView homeRecyclerView, @NonNull ImageView homeScan,
      @NonNull ImageView homeSearch, @NonNull ImageView letterView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.babyName = babyName;
    this.collapsingToolbar = collapsingToolbar;
    this.curtainCenterDown = curtainCenterDown;
    this.curtainChildAvatar = curtainChildAvatar;
    this.curtainHorizontalView = curtainHorizontalView;
    this.curtainLayout = curtainLayout;
    this.curtainLeftBt = curtainLeftBt;
    this.curtainLeftImg = curtainLeftImg;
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

  /**
   * Returns the same root that bind received, already cast to its concrete type.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentParentingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because LayoutInflater would then return the
    // parent instead of the layout root; passing the parent still lets the root get layout params
    // generated for it.
    View root = inflater.inflate(R.layout.fragment_parenting, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at bind time if any required child is absent, so a layout edit that drops or renames an
   * ID shows up here and not as a later null dereference.
   */
  @NonNull
  public static FragmentParentingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      // Example: if curtain_layout is missing, the first six lookups succeed, id becomes
      // R.id.curtain_layout, the seventh check breaks out, and the exception message names that
      // ID.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.baby_name;
      TextView babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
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

      id = R.id.curtain_child_avatar;
      RoundAngleImageView curtainChildAvatar = ViewBindings.findChildViewById(rootView, id);
      if (curtainChildAvatar == null) {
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

      // The root itself is the refresh layout, so it is cast rather than searched for; a root of
      // another type throws ClassCastException here, before the toolbar lookup runs.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new FragmentParentingBinding((SmartRefreshLayout) rootView, appbarLayout, babyName,
          collapsingToolbar, curtainCenterDown, curtainChildAvatar, curtainHorizontalView,
          curtainLayout, curtainLeftBt, curtainLeftImg, curtainRightBt, curtainRightImg,
          curtainTitleDays, curtainTodayIcon, homeBarLayout, homeRecyclerView, homeScan, homeSearch,
          letterView, refreshLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
