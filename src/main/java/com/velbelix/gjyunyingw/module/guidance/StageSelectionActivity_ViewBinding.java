/*
 * Binds StageSelectionActivity's six views by id from the decor view or a given root, and clears
 * them on unbind. Each lookup is required and checked against its declared widget class, so layout
 * mismatches fail at bind time, naming the field.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class StageSelectionActivity_ViewBinding implements Unbinder {
  private StageSelectionActivity target;

  public StageSelectionActivity_ViewBinding(StageSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StageSelectionActivity_ViewBinding(StageSelectionActivity target, View source) {
    this.target = target;

    target.loginText = Utils.findRequiredViewAsType(source, R.id.guidance_login_text, "field 'loginText'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.guidance_stage_identity, "field 'identity'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", ImageView.class);
    target.mBY = Utils.findRequiredViewAsType(source, R.id.guidance_by, "field 'mBY'", ImageView.class);
    target.mHY = Utils.findRequiredViewAsType(source, R.id.guidance_hy, "field 'mHY'", ImageView.class);
    target.mYE = Utils.findRequiredViewAsType(source, R.id.guidance_ye, "field 'mYE'", ImageView.class);
  }

  @Override
  public void unbind() {
    StageSelectionActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginText = null;
    target.identity = null;
    target.goBack = null;
    target.mBY = null;
    target.mHY = null;
    target.mYE = null;
  }
}
