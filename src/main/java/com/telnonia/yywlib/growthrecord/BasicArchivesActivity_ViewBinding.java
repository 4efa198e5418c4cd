/*
 * Connects BasicArchivesActivity's annotated fields to views found under a root view and routes
 * taps on the four row containers to its onClick. The constructor fills every field before
 * returning. unbind reverses this by clearing each field and detaching the four listeners, and it
 * may be called only once.
 */
package com.telnonia.yywlib.growthrecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class BasicArchivesActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; setting it to null marks the bindings as
   * cleared.
   */
  private BasicArchivesActivity target;

  /**
   * Each row view is kept so unbind can remove its click listener, which holds a reference to the
   * activity.
   */
  private View llParentView;
  private View llParent1View;
  private View llParent2View;
  private View llParent3View;

  public BasicArchivesActivity_ViewBinding(BasicArchivesActivity target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BasicArchivesActivity_ViewBinding(final BasicArchivesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this text if the layout lacks the id, so a
    // missing row fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'mLlParent' and method 'onClick'");
    target.mLlParent = Utils.castView(view, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    llParentView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // processed, so a quick double tap does not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent1, "field 'mLlParent1' and method 'onClick'");
    target.mLlParent1 = Utils.castView(view, R.id.ll_parent1, "field 'mLlParent1'", LinearLayout.class);
    llParent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'mTvStatus1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent2, "field 'mLlParent2' and method 'onClick'");
    target.mLlParent2 = Utils.castView(view, R.id.ll_parent2, "field 'mLlParent2'", LinearLayout.class);
    llParent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'mTvStatus2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent3, "field 'mLlParent3' and method 'onClick'");
    target.mLlParent3 = Utils.castView(view, R.id.ll_parent3, "field 'mLlParent3'", LinearLayout.class);
    llParent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'mTvStatus3'", TextView.class);
    // refreshLayout has no click handler, so only a lookup with a type check is needed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BasicArchivesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlParent = null;
    target.mTvStatus = null;
    target.mLlParent1 = null;
    target.mTvStatus1 = null;
    target.mLlParent2 = null;
    target.mTvStatus2 = null;
    target.mLlParent3 = null;
    target.mTvStatus3 = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the released activity.
    llParentView.setOnClickListener(null);
    llParentView = null;
    llParent1View.setOnClickListener(null);
    llParent1View = null;
    llParent2View.setOnClickListener(null);
    llParent2View = null;
    llParent3View.setOnClickListener(null);
    llParent3View = null;
  }
}
