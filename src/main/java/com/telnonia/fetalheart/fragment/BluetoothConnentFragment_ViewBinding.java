/*
 * Connects BluetoothConnentFragment's views to its fields and click handling. The constructor
 * looks up the list, the time label and the search button in the given root view. Clicks on the
 * latter two go to the fragment's onClick through debounced listeners. unbind clears those fields
 * and listeners and may run once.
 */
package com.telnonia.fetalheart.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.roundview.RoundTextView;

public class BluetoothConnentFragment_ViewBinding implements Unbinder {
  private BluetoothConnentFragment target;

  private View timeView;
  private View searchView;

  public BluetoothConnentFragment_ViewBinding(final BluetoothConnentFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_value, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time_value, "field 'mTvTime'", RoundTextView.class);
    timeView = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click was
    // handled just before it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothConnentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mTvTime = null;
    target.mTvSearch = null;

    timeView.setOnClickListener(null);
    timeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
