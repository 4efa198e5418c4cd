/*
 * Connects LsScanResultActivity's layout to its fields and click handler. The constructor finds
 * four required views by id and stores them in the activity, then sends clicks on the search row
 * and back button to the activity's onClick. unbind reverses this by clearing the fields and
 * listeners; it may run once, and a second call throws IllegalStateException.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class LsScanResultActivity_ViewBinding implements Unbinder {
  private LsScanResultActivity target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View searchView;

  private View backView;

  public LsScanResultActivity_ViewBinding(final LsScanResultActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mGivLoading = Utils.findRequiredViewAsType(source, R.id.giv_loading, "field 'mGivLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    searchView = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, then
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LsScanResultActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mTvSearch = null;
    target.mGivLoading = null;

    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
