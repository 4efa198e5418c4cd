/*
 * Finds the R.id.recyclerView view in the source view and assigns it to the popup's mRecyclerView,
 * failing if it is absent or not a RecyclerView. unbind clears that field and throws
 * IllegalStateException when called again after bindings are cleared.
 */
package com.telnonia.yywlib.ruhuzhidao.weight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class YySearchOptionPopup_ViewBinding implements Unbinder {
  private YySearchOptionPopup target;

  public YySearchOptionPopup_ViewBinding(YySearchOptionPopup target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YySearchOptionPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
