/*
 * Connects EcgCodeListActivity's bound views and click handler to an inflated view tree, and
 * undoes that connection on unbind. The constructor looks up the list and restart views by id and
 * assigns them to the activity's fields. It also attaches debouncing listeners to the restart and
 * rent views that forward to the activity's onClick. Those two views are kept in fields so unbind
 * can detach their listeners. unbind clears target first, so a second call throws.
 */
package com.telnonia.baselib.activity.ecg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class EcgCodeListActivity_ViewBinding implements Unbinder {
  private EcgCodeListActivity target;

  private View viewTvRestart;

  private View viewTvRent;

  public EcgCodeListActivity_ViewBinding(final EcgCodeListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is absent, so the layout must contain recyclerView,
    // tv_restart and tv_rent.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mTvRestart field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_restart, "field 'mTvRestart' and method 'onClick'");
    target.mTvRestart = Utils.castView(view, R.id.tv_restart, "field 'mTvRestart'", TextView.class);
    viewTvRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent, "method 'onClick'");
    viewTvRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EcgCodeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvRestart = null;

    viewTvRestart.setOnClickListener(null);
    viewTvRestart = null;
    viewTvRent.setOnClickListener(null);
    viewTvRent = null;
  }
}
