/*
 * Wraps the activity_homemaking_list layout so callers get typed, non-null references to its views
 * instead of repeated lookups. The inflate overloads build the view tree and hand it to bind,
 * which resolves every required child by ID and only then calls the private constructor. A missing
 * child stops bind with a NullPointerException naming that ID. The root must be a DrawerLayout,
 * and that one object is both getRoot() and the drawerLayout field. All fields are final, so the
 * references never change once bind returns.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHomemakingListBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the drawerLayout field holds this same instance.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView confirmFilter;

  /**
   * Not looked up by ID: bind casts the root itself, so this always equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView filterReset;

  @NonNull
  public final LinearLayout filterTitle;

  @NonNull
  public final RecyclerView homemakingRlv;

  @NonNull
  public final LinearLayout menuLayoutRight;

  @NonNull
  public final TextView orderMyd;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final ImageView orderPriceImage;

  @NonNull
  public final TextView orderZh;

  /**
   * Looked up last in bind, so it is reported missing only when every earlier view was found.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check before it arrives here.
   */
  private ActivityHomemakingListBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView confirmFilter, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout filterLayout, @NonNull RecyclerView filterRecycler,
      @NonNull TextView filterReset, @NonNull LinearLayout filterTitle,
      @NonNull RecyclerView homemakingRlv, @NonNull LinearLayout menuLayoutRight,
      @NonNull TextView orderMyd, @NonNull TextView orderPrice, @NonNull ImageView orderPriceImage,
      @NonNull TextView orderZh, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.confirmFilter = confirmFilter;
    this.drawerLayout = drawerLayout;
    this.filterLayout = filterLayout;
    this.filterRecycler = filterRecycler;
    this.filterReset = filterReset;
    this.filterTitle = filterTitle;
    this.homemakingRlv = homemakingRlv;
    this.menuLayoutRight = menuLayoutRight;
    this.orderMyd = orderMyd;
    this.orderPrice = orderPrice;
    this.orderPriceImage = orderPriceImage;
    this.orderZh = orderZh;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomemakingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static ActivityHomemakingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps root pointing at the inflated layout.
    // Attaching inside inflate would instead return parent.
    View root = inflater.inflate(R.layout.activity_homemaking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomemakingListBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; after a break it still names the one that was
    // missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below.
    missingId: {
      id = R.id.confirm_filter;
      // Searches the descendants of rootView; a null result means the layout has no view with this
      // ID.
      TextView confirmFilter = ViewBindings.findChildViewById(rootView, id);
      if (confirmFilter == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a DrawerLayout throws ClassCastException here, but only
      // after confirm_filter was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      TextView filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.filter_title;
      LinearLayout filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.homemaking_rlv;
      RecyclerView homemakingRlv = ViewBindings.findChildViewById(rootView, id);
      if (homemakingRlv == null) {
        break missingId;
      }

      id = R.id.menu_layout_right;
      LinearLayout menuLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutRight == null) {
        break missingId;
      }

      id = R.id.order_myd;
      TextView orderMyd = ViewBindings.findChildViewById(rootView, id);
      if (orderMyd == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_price_image;
      ImageView orderPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceImage == null) {
        break missingId;
      }

      id = R.id.order_zh;
      TextView orderZh = ViewBindings.findChildViewById(rootView, id);
      if (orderZh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityHomemakingListBinding((DrawerLayout) rootView, confirmFilter, drawerLayout,
          filterLayout, filterRecycler, filterReset, filterTitle, homemakingRlv, menuLayoutRight,
          orderMyd, orderPrice, orderPriceImage, orderZh, refreshLayout);
    }
    // Example: if filter_reset is absent, id still equals R.id.filter_reset, and getResourceName
    // returns its full name ending in ":id/filter_reset", which closes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
