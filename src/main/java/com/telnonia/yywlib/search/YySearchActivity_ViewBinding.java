/*
 * Connects YySearchActivity's mRecyclerView to the view with id recyclerview and releases it on
 * unbind.
 */
package com.telnonia.yywlib.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class YySearchActivity_ViewBinding implements Unbinder {
  private YySearchActivity target;

  public YySearchActivity_ViewBinding(YySearchActivity target) {
    // With no view given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YySearchActivity_ViewBinding(YySearchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YySearchActivity target = this.target;
    // A second unbind throws; target is cleared so the binding keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
