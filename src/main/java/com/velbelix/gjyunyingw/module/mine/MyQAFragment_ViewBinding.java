/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout inside a given root view and stores
 * them on its fields; unbind sets both back to null.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQAFragment_ViewBinding implements Unbinder {
  private MyQAFragment target;

  @UiThread
  public MyQAFragment_ViewBinding(MyQAFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.mQARlv = Utils.findRequiredViewAsType(source, R.id.my_qa_rlv, "field 'mQARlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQAFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQARlv = null;
    target.mRefresh = null;
  }
}
