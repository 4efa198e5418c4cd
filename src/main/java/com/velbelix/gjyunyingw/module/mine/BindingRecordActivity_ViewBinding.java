/*
 * Finds the record screen's list, title bar views and refresh layout in a root view and assigns
 * them to BindingRecordActivity's fields, and unbind() nulls them again. A missing id or wrong
 * view type throws during construction, and a second unbind() throws.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindingRecordActivity_ViewBinding implements Unbinder {
  private BindingRecordActivity target;

  public BindingRecordActivity_ViewBinding(BindingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain all five ids. The one-argument constructor passes the window's decor view.
   */
  public BindingRecordActivity_ViewBinding(BindingRecordActivity target, View source) {
    this.target = target;

    target.mLetterRlv = Utils.findRequiredViewAsType(source, R.id.letter_rlv, "field 'mLetterRlv'", RecyclerView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BindingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above throws on any later call.
    this.target = null;

    target.mLetterRlv = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mRefresh = null;
  }
}
