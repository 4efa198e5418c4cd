/*
 * Binds HsUricRecordActivity's annotated views by id and sends taps on the time label to its
 * onClick. The constructor must run before those fields are used, and unbind clears them and drops
 * the click listener. A second unbind is refused.
 */
package com.telnonia.healthService.serviceitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;

public class HsUricRecordActivity_ViewBinding implements Unbinder {
  private HsUricRecordActivity target;

  /**
   * Kept so unbind can remove the listener it set on the time label.
   */
  private View timeValueView;

  public HsUricRecordActivity_ViewBinding(final HsUricRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or has
    // another view type.
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time_picker, "field 'mLlTime'", LinearLayout.class);
    // The time label is both a bound field and the click source, so it is found once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.tv_time_value, "field 'mTvTimeValue' and method 'onClick'");
    target.mTvTimeValue = Utils.castView(view, R.id.tv_time_value, "field 'mTvTimeValue'", TextView.class);
    timeValueView = view;
    // Debouncing drops extra taps that arrive right after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HsUricRecordActivity target = this.target;
    // Guards against a second unbind; the target is nulled first so later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTabLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLlTime = null;
    target.mTvTimeValue = null;

    timeValueView.setOnClickListener(null);
    timeValueView = null;
  }
}
