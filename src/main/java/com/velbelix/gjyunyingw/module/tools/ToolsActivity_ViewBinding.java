/*
 * Fills and clears the three view fields of ToolsActivity: the constructors look each one up by id
 * in a root view, and unbind nulls them and drops the activity reference.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class ToolsActivity_ViewBinding implements Unbinder {
  private ToolsActivity target;

  public ToolsActivity_ViewBinding(ToolsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ToolsActivity_ViewBinding(ToolsActivity target, View source) {
    this.target = target;

    target.goBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'goBack'", ImageView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ToolsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.mBarText = null;
    target.mBarLayout = null;
  }
}
