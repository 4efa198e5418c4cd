/*
 * Connects BabyChangeActivity's four @BindView fields to the views with matching ids and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup is required, so a missing id or a view of the wrong type throws while binding instead of
 * leaving a null field.
 */
package com.velbelix.gjyunyingw.module.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class BabyChangeActivity_ViewBinding implements Unbinder {
  private BabyChangeActivity target;

  public BabyChangeActivity_ViewBinding(BabyChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyChangeActivity_ViewBinding(BabyChangeActivity target, View source) {
    this.target = target;

    target.mChangeRlv = Utils.findRequiredViewAsType(source, R.id.baby_change_rlv, "field 'mChangeRlv'", RecyclerView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    BabyChangeActivity target = this.target;
    // Unbinding works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeRlv = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
  }
}
