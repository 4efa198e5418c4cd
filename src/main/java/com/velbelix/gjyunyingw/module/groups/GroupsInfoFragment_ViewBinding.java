/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout from the given root view by id, and
 * unbind nulls them; a second unbind throws IllegalStateException because target is cleared on the
 * first.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupsInfoFragment_ViewBinding implements Unbinder {
  private GroupsInfoFragment target;

  public GroupsInfoFragment_ViewBinding(GroupsInfoFragment target, View source) {
    this.target = target;

    target.mGroupsRlv = Utils.findRequiredViewAsType(source, R.id.groups_rlv, "field 'mGroupsRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupsRlv = null;
    target.mRefresh = null;
  }
}
