/*
 * Connects InformationActivity's five @BindView fields, including the SmartRefreshLayout, to the
 * views with matching ids, and clears them on unbind. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing id or a view of the wrong type
 * throws at bind time instead of leaving a null field for later code to trip on.
 */
package com.velbelix.gjyunyingw.module.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.mInformationRlv = Utils.findRequiredViewAsType(source, R.id.information_rlv, "field 'mInformationRlv'", RecyclerView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // Unbinding works only once. A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformationRlv = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mRefresh = null;
  }
}
