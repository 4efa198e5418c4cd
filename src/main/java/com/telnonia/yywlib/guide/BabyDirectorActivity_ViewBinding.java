/*
 * Connects BabyDirectorActivity's four view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the lookup root, and
 * unbind can run only once.
 */
package com.telnonia.yywlib.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class BabyDirectorActivity_ViewBinding implements Unbinder {
  private BabyDirectorActivity target;

  public BabyDirectorActivity_ViewBinding(BabyDirectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyDirectorActivity_ViewBinding(BabyDirectorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or its
    // view has another type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyDirectorActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvNote = null;
  }
}
