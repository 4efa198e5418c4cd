/*
 * Fills and clears the three view fields ToolsH5Activity needs, including the FrameLayout that
 * hosts the web view; the lookups use the given root view or, by default, the activity's decor
 * view.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class ToolsH5Activity_ViewBinding implements Unbinder {
  private ToolsH5Activity target;

  public ToolsH5Activity_ViewBinding(ToolsH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolsH5Activity_ViewBinding(ToolsH5Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not of the given class.
    target.goBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'goBack'", ImageView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mAgentView = Utils.findRequiredViewAsType(source, R.id.agent_view, "field 'mAgentView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ToolsH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw.
    this.target = null;

    target.goBack = null;
    target.mBarText = null;
    target.mAgentView = null;
  }
}
