/*
 * Finds the fragment's groups RecyclerView and refresh layout in the inflated view and assigns
 * them to its fields. The lookup fails if either id is missing or has the wrong type. unbind
 * clears both fields and may be called only once.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageGroupsFragment_ViewBinding implements Unbinder {
  private ManageGroupsFragment target;

  public ManageGroupsFragment_ViewBinding(ManageGroupsFragment target, View source) {
    this.target = target;

    target.mGroupsRlv = Utils.findRequiredViewAsType(source, R.id.groups_rlv, "field 'mGroupsRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManageGroupsFragment target = this.target;
    // A second call to unbind finds target already null and throws, so unbinding can happen only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupsRlv = null;
    target.mRefresh = null;
  }
}
