/*
 * Wires UcHistoryAllergyActivity to its layout. Four RecyclerViews and the reason EditText are
 * looked up by id and stored in the activity's fields, and the commit button's clicks reach
 * onClick through a debouncing listener. unbind clears every field and the listener, and throws if
 * called a second time.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcHistoryAllergyActivity_ViewBinding implements Unbinder {
  private UcHistoryAllergyActivity target;

  private View commitView;

  public UcHistoryAllergyActivity_ViewBinding(final UcHistoryAllergyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the layout must contain all five views and the button.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'mRecyclerView3'", RecyclerView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    // Held only so unbind can remove the click listener.
    commitView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled and re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UcHistoryAllergyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.mEtReason = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
