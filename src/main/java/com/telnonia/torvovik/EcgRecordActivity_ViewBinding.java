/*
 * Connects the refresh layout and the list view in a layout to the activity's fields and clears
 * both fields again on unbind.
 */
package com.telnonia.torvovik;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class EcgRecordActivity_ViewBinding implements Unbinder {
  private EcgRecordActivity target;

  public EcgRecordActivity_ViewBinding(EcgRecordActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given id and type, so the layout must
    // contain both.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EcgRecordActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
