/*
 * Binds the scan activity's views. The constructor looks up the recycler view and the search text
 * view in source and stores them in the activity's fields. It also sets a click listener on the
 * search view that calls the activity's onClick, and unbind reverses all of this.
 */
package com.telnonia.baselib.activity.ble;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class BsBleDeviceScanActivity_ViewBinding implements Unbinder {
  private BsBleDeviceScanActivity mTarget;

  private View mSearchClickListenerView;

  public BsBleDeviceScanActivity_ViewBinding(final BsBleDeviceScanActivity target, View source) {
    mTarget = target;

    // Required lookup: a missing or wrongly typed view fails with a message naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    // Kept so unbind can remove the listener.
    mSearchClickListenerView = view;
    // The debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BsBleDeviceScanActivity target = mTarget;
    // mTarget is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mRecyclerView = null;
    target.mTvSearch = null;

    mSearchClickListenerView.setOnClickListener(null);
    mSearchClickListenerView = null;
  }
}
