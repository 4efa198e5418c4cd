/*
 * Connects CcSuperviseAndUrgeActivity to its layout: it finds the recycler view and the submit
 * button and stores them in the activity's fields. It also routes clicks on the submit view to the
 * activity's onClick through a debouncing listener. unbind nulls the fields, detaches the listener
 * and may run only once.
 */
package com.telnonia.community.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.roundview.RoundTextView;

public class CcSuperviseAndUrgeActivity_ViewBinding implements Unbinder {
  private CcSuperviseAndUrgeActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's mTvSubmit field has
   * been nulled.
   */
  private View submitView;

  public CcSuperviseAndUrgeActivity_ViewBinding(final CcSuperviseAndUrgeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is looked up once and used both for the field and for the click listener, so they
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", RoundTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CcSuperviseAndUrgeActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvSubmit = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
