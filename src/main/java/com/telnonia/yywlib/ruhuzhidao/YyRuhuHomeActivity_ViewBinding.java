/*
 * Binds the three views of YyRuhuHomeActivity from its window's decor view and routes the manage
 * button's click to the activity's onClick. unbind clears those fields and the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.yywlib.ruhuzhidao.weight.YyCommonTabLayout;

public class YyRuhuHomeActivity_ViewBinding implements Unbinder {
  private YyRuhuHomeActivity target;

  /**
   * Holds the manage button so unbind can still remove its click listener after the activity's
   * field is nulled.
   */
  private View view1869;

  public YyRuhuHomeActivity_ViewBinding(YyRuhuHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YyRuhuHomeActivity_ViewBinding(final YyRuhuHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'mCommonTabLayout'", YyCommonTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'mTvManage' and method 'onClick'");
    target.mTvManage = Utils.castView(view, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    view1869 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap won't
    // toggle multi-choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YyRuhuHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTabLayout = null;
    target.mRecyclerView = null;
    target.mTvManage = null;

    view1869.setOnClickListener(null);
    view1869 = null;
  }
}
