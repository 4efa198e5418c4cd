/*
 * Binds the fragment_interest_groups layout, a LinearLayout root containing two RecyclerViews and
 * a SmartRefreshLayout, to typed fields. inflate creates the tree and passes it to bind. bind
 * looks up group_content_rlv, group_menu_rlv and refresh_layout in that order and builds the
 * binding only when all three exist. The first missing one becomes a NullPointerException carrying
 * its resource name.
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

public final class FragmentInterestGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupContentRlv;

  @NonNull
  public final RecyclerView groupMenuRlv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentInterestGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupContentRlv, @NonNull RecyclerView groupMenuRlv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.groupContentRlv = groupContentRlv;
    this.groupMenuRlv = groupMenuRlv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the inflated root itself is
    // returned and attached by hand only on request.
    View root = inflater.inflate(R.layout.fragment_interest_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because the lookups run in this order, a tree lacking both group_menu_rlv and refresh_layout
    // reports only group_menu_rlv.
    missingId: {
      id = R.id.group_content_rlv;
      RecyclerView groupContentRlv = ViewBindings.findChildViewById(rootView, id);
      if (groupContentRlv == null) {
        break missingId;
      }

      id = R.id.group_menu_rlv;
      RecyclerView groupMenuRlv = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuRlv == null) {
        break missingId;
      }

      // The refresh layout is found by id beneath the root rather than taken from the root, so it
      // is looked up like the two lists.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentInterestGroupsBinding((LinearLayout) rootView, groupContentRlv,
          groupMenuRlv, refreshLayout);
    }
    // For example, with group_content_rlv absent, id is R.id.group_content_rlv and the message
    // names it in the package:id/group_content_rlv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
