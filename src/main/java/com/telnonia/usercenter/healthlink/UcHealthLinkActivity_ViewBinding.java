/*
 * Connects UcHealthLinkActivity's RecyclerView and SmartRefreshLayout fields to views under the
 * given root, and clears those fields on unbind. Both lookups are required, so a layout missing
 * either id fails while the binding is being constructed, not later on first use.
 */
package com.telnonia.usercenter.healthlink;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class UcHealthLinkActivity_ViewBinding implements Unbinder {
  private UcHealthLinkActivity target;

  public UcHealthLinkActivity_ViewBinding(UcHealthLinkActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UcHealthLinkActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
