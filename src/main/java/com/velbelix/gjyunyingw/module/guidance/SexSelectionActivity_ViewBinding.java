/*
 * Binds SexSelectionActivity's four views by id, either from the window's decor view or from a
 * given root, and nulls them on unbind. Every lookup is required and typed, so a missing view or a
 * wrong widget class fails at bind time, naming the field.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class SexSelectionActivity_ViewBinding implements Unbinder {
  private SexSelectionActivity target;

  public SexSelectionActivity_ViewBinding(SexSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexSelectionActivity_ViewBinding(SexSelectionActivity target, View source) {
    this.target = target;

    target.loginText = Utils.findRequiredViewAsType(source, R.id.guidance_login_text, "field 'loginText'", TextView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.guidance_father, "field 'father'", ImageView.class);
    target.mother = Utils.findRequiredViewAsType(source, R.id.guidance_mother, "field 'mother'", ImageView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SexSelectionActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginText = null;
    target.father = null;
    target.mother = null;
    target.goBack = null;
  }
}
