/*
 * Finds the recycler view and refresh layout in the source view and assigns them to the
 * service-list activity's fields. unbind clears both fields and throws IllegalStateException if it
 * is called a second time. Both lookups are required, so a layout that lacks either id fails at
 * construction.
 */
package com.telnonia.usercenter.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class UcMyServiceListActivity_ViewBinding implements Unbinder {
  private UcMyServiceListActivity target;

  public UcMyServiceListActivity_ViewBinding(UcMyServiceListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UcMyServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
