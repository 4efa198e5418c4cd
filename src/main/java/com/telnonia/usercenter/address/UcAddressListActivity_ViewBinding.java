/*
 * Binds UcAddressListActivity's status view, RecyclerView and refresh layout by id from the given
 * root; each lookup throws if the view is missing or has the wrong type. No click handlers are
 * attached, so unbind only nulls the three fields, and a second unbind call throws
 * IllegalStateException.
 */
package com.telnonia.usercenter.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.MultipleStatusView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class UcAddressListActivity_ViewBinding implements Unbinder {
  private UcAddressListActivity target;

  public UcAddressListActivity_ViewBinding(UcAddressListActivity target, View source) {
    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UcAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
