/*
 * Connects a CenterListDialog to its inflated layout. It looks up the recycler view, the title row
 * and the title text by id, and it sends clicks on the cancel view to the dialog's onClick. unbind
 * clears those fields and removes the listener; a second call throws.
 */
package com.telnonia.baselib.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class CenterListDialog_ViewBinding implements Unbinder {
  private CenterListDialog target;

  private View cancelView;

  public CenterListDialog_ViewBinding(CenterListDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The cancel view is kept so that unbind can remove its listener; DebouncingOnClickListener
    // filters out repeated clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw, instead of
    // clearing the fields again.
    this.target = null;

    target.mRecyclerView = null;
    target.mLlTitle = null;
    target.mTvTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
