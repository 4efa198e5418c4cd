/*
 * Binds the fragment_groups_info layout, a SmartRefreshLayout root holding a RecyclerView, to
 * typed fields. inflate builds the tree and passes it to bind, which requires the groups_rlv child
 * and otherwise throws with that id's resource name. The refresh layout field is the root itself
 * rather than a separate child.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGroupsInfoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView groupsRlv;

  /**
   * Refers to the same instance as the private root returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGroupsInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView groupsRlv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.groupsRlv = groupsRlv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params while inflate
    // still returns the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_groups_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groups_rlv;
      RecyclerView groupsRlv = ViewBindings.findChildViewById(rootView, id);
      if (groupsRlv == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id lookup, so a root that is not a
      // SmartRefreshLayout throws ClassCastException; the cast on the next line yields the same
      // object.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentGroupsInfoBinding((SmartRefreshLayout) rootView, groupsRlv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
