/*
 * Connects LsClaimListActivity to its inflated layout. The constructor looks up the recycler view
 * and the select-all icon and stores them in the activity's fields. It also routes clicks on the
 * delete, select-all and confirm views to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class LsClaimListActivity_ViewBinding implements Unbinder {
  private LsClaimListActivity target;

  /**
   * This view and the two below are kept only so that unbind can detach their listeners.
   */
  private View deleteView;

  private View selectAllView;

  private View confirmView;

  public LsClaimListActivity_ViewBinding(final LsClaimListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the layout, and the string names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    // All three clicks go to the same onClick, which tells the buttons apart by view id. The
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LsClaimListActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvSelectAll = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
