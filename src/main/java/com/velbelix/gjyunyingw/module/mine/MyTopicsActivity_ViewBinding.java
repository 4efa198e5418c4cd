/*
 * Finds the activity's list, title text, back button, app bar and refresh layout by id and stores
 * them on its fields; unbind sets all five back to null. The one-argument constructor uses the
 * window's decor view as the root. It must therefore run after the activity's layout is set, or
 * the required lookups throw.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTopicsActivity_ViewBinding implements Unbinder {
  private MyTopicsActivity target;

  @UiThread
  public MyTopicsActivity_ViewBinding(MyTopicsActivity target) {
    // Delegates to the two-argument form, searching the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTopicsActivity_ViewBinding(MyTopicsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type does not match, naming the field
    // in the message.
    target.mTopicsRlv = Utils.findRequiredViewAsType(source, R.id.topics_rlv, "field 'mTopicsRlv'", RecyclerView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // Uses the untyped lookup because the field is a plain View, so any view class fits.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTopicsActivity target = this.target;
    // A second unbind throws here, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicsRlv = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mRefresh = null;
  }
}
