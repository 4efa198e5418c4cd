/*
 * Looks up the fragment's two image views by id in the given root view and assigns them to its
 * fields; unbind nulls them once.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class ToolsBabyFragment_ViewBinding implements Unbinder {
  private ToolsBabyFragment target;

  public ToolsBabyFragment_ViewBinding(ToolsBabyFragment target, View source) {
    this.target = target;

    target.mImage01 = Utils.findRequiredViewAsType(source, R.id.tools_image_01, "field 'mImage01'", ImageView.class);
    target.mImage02 = Utils.findRequiredViewAsType(source, R.id.tools_image_02, "field 'mImage02'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToolsBabyFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage01 = null;
    target.mImage02 = null;
  }
}
