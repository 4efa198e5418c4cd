/*
 * Binds the comment list and its refresh layout into VODInfoComFragment by id from the given root
 * view, and nulls both on unbind.
 */
package com.velbelix.gjyunyingw.module.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VODInfoComFragment_ViewBinding implements Unbinder {
  private VODInfoComFragment target;

  public VODInfoComFragment_ViewBinding(VODInfoComFragment target, View source) {
    this.target = target;

    target.mRlv = Utils.findRequiredViewAsType(source, R.id.vod_comment_rlv, "field 'mRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VODInfoComFragment target = this.target;
    // Because the target is cleared first, a repeated unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlv = null;
    target.mRefresh = null;
  }
}
