/*
 * Butter Knife binding for LsWeightHisFragment: the constructor fills the fragment's view fields
 * from the source layout and keeps each clickable view in a field of its own. unbind undoes both
 * steps, clearing the fragment's fields and removing the listeners. It must run once, after
 * construction.
 */
package com.telnonia.lsweight.lsdevices.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding: looks up the fragment's views in source and routes taps on ll_empty,
 * tv_delete and ll_select_all to target.onClick.
 */
public class LsWeightHisFragment_ViewBinding implements Unbinder {
  private LsWeightHisFragment target;

  private View emptyView;

  private View selectAllView;

  private View deleteView;

  /**
   * Each lookup throws if its id is missing from source or has the wrong type, so the layout must
   * hold all seven ids.
   */
  public LsWeightHisFragment_ViewBinding(final LsWeightHisFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", AppCompatImageView.class);
    // ll_empty is both stored in mVEmpty and clickable, so it is found once as a plain View, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'mVEmpty' and method 'onClick'");
    target.mVEmpty = Utils.castView(view, R.id.ll_empty, "field 'mVEmpty'", LinearLayout.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_delete and ll_select_all get no field on the fragment; only this binding keeps them, so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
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
  }

  @Override
  public void unbind() {
    LsWeightHisFragment target = this.target;
    // Calling unbind a second time throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLlEdit = null;
    target.mIvSelectAll = null;
    target.mVEmpty = null;

    // Each anonymous listener holds the captured target, so clearing them stops views that outlive
    // the fragment from keeping it reachable.
    emptyView.setOnClickListener(null);
    emptyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
