/*
 * Fills ExameInjectionActivity's list, title text, back button and app bar fields, using the
 * window's decor view as root when no root is given, and nulls them on unbind. Each lookup throws
 * if the id is missing or of another type. Unbinding twice throws IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class ExameInjectionActivity_ViewBinding implements Unbinder {
  private ExameInjectionActivity target;

  public ExameInjectionActivity_ViewBinding(ExameInjectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExameInjectionActivity_ViewBinding(ExameInjectionActivity target, View source) {
    this.target = target;

    target.mRlv = Utils.findRequiredViewAsType(source, R.id.data_rlv, "field 'mRlv'", RecyclerView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // The back button is bound as a plain View because only its click is used.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ExameInjectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlv = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
  }
}
