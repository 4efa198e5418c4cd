/*
 * Binds the three views of InterestFragment by id when it is built and clears them again in
 * unbind.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterestFragment_ViewBinding implements Unbinder {
  private InterestFragment target;

  public InterestFragment_ViewBinding(InterestFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mMenuRlv = Utils.findRequiredViewAsType(source, R.id.group_menu_rlv, "field 'mMenuRlv'", RecyclerView.class);
    target.mContentRlv = Utils.findRequiredViewAsType(source, R.id.group_content_rlv, "field 'mContentRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InterestFragment target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRlv = null;
    target.mContentRlv = null;
    target.mRefresh = null;
  }
}
