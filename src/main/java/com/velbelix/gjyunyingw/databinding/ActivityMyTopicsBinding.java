/*
 * Wraps the activity_my_topics layout so callers reach its root LinearLayout, a SmartRefreshLayout
 * and a RecyclerView through typed final fields instead of repeated id lookups. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind finds
 * each child by id and either returns a filled instance or throws when one is absent.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView topicsRlv;

  private ActivityMyTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView topicsRlv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.topicsRlv = topicsRlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View, so callers get the root's concrete type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityMyTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches here; the addView below
    // attaches on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTopicsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      // If both views are absent, the message names refresh_layout, because this check runs first
      // and the break skips the rest.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topics_rlv;
      RecyclerView topicsRlv = ViewBindings.findChildViewById(rootView, id);
      if (topicsRlv == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; the cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityMyTopicsBinding((LinearLayout) rootView, refreshLayout, topicsRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
