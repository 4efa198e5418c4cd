/*
 * ButterKnife binding for WyhListFragment. The constructor finds R.id.recycler_view in the source
 * view and assigns it to the fragment's recyclerView, throwing if it is missing or of another
 * type. unbind clears that field and the stored target.
 */
package com.mellaza.gjyyw.wyh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class WyhListFragment_ViewBinding implements Unbinder {
  private WyhListFragment target;

  public WyhListFragment_ViewBinding(WyhListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WyhListFragment target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
