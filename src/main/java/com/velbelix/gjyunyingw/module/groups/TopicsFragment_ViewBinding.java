/*
 * Binds TopicsFragment's RecyclerView and SmartRefreshLayout fields by looking up their ids in the
 * given root view, checking each view's class, and clears both fields in unbind. unbind sets
 * target to null first, so a second call throws IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicsFragment_ViewBinding implements Unbinder {
  private TopicsFragment target;

  public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
    this.target = target;

    target.mTopicsRlv = Utils.findRequiredViewAsType(source, R.id.topics_rlv, "field 'mTopicsRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicsRlv = null;
    target.mRefresh = null;
  }
}
