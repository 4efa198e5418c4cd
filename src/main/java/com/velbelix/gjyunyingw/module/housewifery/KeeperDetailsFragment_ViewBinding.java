/*
 * Connects KeeperDetailsFragment's two annotated view fields to the views in an inflated layout,
 * and clears them again. The constructor looks up each id under source and fails if a view is
 * missing or has the wrong type. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class KeeperDetailsFragment_ViewBinding implements Unbinder {
  private KeeperDetailsFragment target;

  public KeeperDetailsFragment_ViewBinding(KeeperDetailsFragment target, View source) {
    this.target = target;

    target.mPresentation = Utils.findRequiredViewAsType(source, R.id.keeper_presentation, "field 'mPresentation'", TextView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.keeper_rv, "field 'mRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeeperDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPresentation = null;
    target.mRV = null;
  }
}
