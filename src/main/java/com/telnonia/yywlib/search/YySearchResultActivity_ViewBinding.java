/*
 * Connects YySearchResultActivity's mRecyclerView to the view with id recyclerview and releases it
 * on unbind.
 */
package com.telnonia.yywlib.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class YySearchResultActivity_ViewBinding implements Unbinder {
  private YySearchResultActivity target;

  public YySearchResultActivity_ViewBinding(YySearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YySearchResultActivity_ViewBinding(YySearchResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the layout lacks that id or
    // the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YySearchResultActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
