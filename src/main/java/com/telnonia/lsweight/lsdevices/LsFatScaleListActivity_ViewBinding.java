/*
 * Binds the fat-scale list screen's refresh layout and list to its fields, and routes taps on its
 * add button to its onClick. The constructor fails if any of these views is absent from the
 * source. It keeps the add button so that unbind can later remove its listener.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class LsFatScaleListActivity_ViewBinding implements Unbinder {
  private LsFatScaleListActivity target;

  private View addView;

  public LsFatScaleListActivity_ViewBinding(final LsFatScaleListActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addView = view;
    // The debouncing listener stops rapid repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LsFatScaleListActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Dropping the listener releases its hold on the activity.
    addView.setOnClickListener(null);
    addView = null;
  }
}
