/*
 * Connects HsBloodOxygenListFragment's refresh layout and RecyclerView fields to the views with
 * matching ids inside a given root view. Each lookup requires the view to exist and to have the
 * stated type. unbind clears both fields and can succeed only once.
 */
package com.telnonia.healthService.serviceitem.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class HsBloodOxygenListFragment_ViewBinding implements Unbinder {
  private HsBloodOxygenListFragment target;

  public HsBloodOxygenListFragment_ViewBinding(HsBloodOxygenListFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HsBloodOxygenListFragment target = this.target;
    // target is cleared on the first unbind, so any later call fails here instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
