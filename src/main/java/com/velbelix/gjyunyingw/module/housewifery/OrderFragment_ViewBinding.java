/*
 * Binds OrderFragment's RecyclerView and SmartRefreshLayout by id from the inflated view using
 * ButterKnife helpers, and nulls them again in unbind.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type.
    target.mOrderRlv = Utils.findRequiredViewAsType(source, R.id.order_rlv, "field 'mOrderRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRlv = null;
    target.mRefresh = null;
  }
}
