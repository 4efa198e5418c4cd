/*
 * Binds UcOrganSelectActivity's RecyclerView, and routes taps on the close and continue views to
 * the activity's onClick through debouncing listeners. Both views are kept in fields so unbind can
 * remove their listeners. unbind also clears the RecyclerView field, and a second call throws.
 */
package com.telnonia.usercenter.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcOrganSelectActivity_ViewBinding implements Unbinder {
  private UcOrganSelectActivity target;

  private View viewClose;

  private View viewContinue;

  public UcOrganSelectActivity_ViewBinding(final UcOrganSelectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails here rather than on the first adapter
    // call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    viewContinue = view;
    // Debouncing keeps a quick double tap on continue from sending choiceOrg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcOrganSelectActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners stops these views from reaching the activity after unbind.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
