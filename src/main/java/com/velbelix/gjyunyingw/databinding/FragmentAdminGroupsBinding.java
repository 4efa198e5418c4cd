/*
 * Binds the fragment_admin_groups layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. bind looks up groups_rlv below the root and reuses the root itself as
 * refreshLayout, so getRoot and refreshLayout refer to the same object. Both inflate overloads
 * reach bind after inflating detached.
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

public final class FragmentAdminGroupsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView groupsRlv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentAdminGroupsBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentAdminGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the root as the returned view; the parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.fragment_admin_groups, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminGroupsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.groups_rlv;
      // groups_rlv is the only ID that can be reported as missing; a null result jumps to the
      // error below with id set to R.id.groups_rlv.
      RecyclerView groupsRlv = ViewBindings.findChildViewById(rootView, id);
      if (groupsRlv == null) {
        break missingId;
      }

      // The refresh layout is the root, not a child, so it is cast instead of looked up, because
      // findChildViewById never returns the root. A root of another type throws ClassCastException
      // here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentAdminGroupsBinding((SmartRefreshLayout) rootView, groupsRlv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
