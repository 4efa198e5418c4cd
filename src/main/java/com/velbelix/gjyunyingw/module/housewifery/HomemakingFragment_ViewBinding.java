/*
 * Fills the fragment's recycler and title bar fields by looking up their ids in the source view,
 * throwing if either is missing or of the wrong type, and unbind later sets both fields back to
 * null.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.common.widget.Titlebar;

public class HomemakingFragment_ViewBinding implements Unbinder {
  private HomemakingFragment target;

  public HomemakingFragment_ViewBinding(HomemakingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.homemaking_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", Titlebar.class);
  }

  @Override
  public void unbind() {
    HomemakingFragment target = this.target;
    // Clearing target makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titlebar = null;
  }
}
