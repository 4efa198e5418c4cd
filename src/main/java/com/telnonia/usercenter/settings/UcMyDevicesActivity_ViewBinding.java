/*
 * Looks up the RecyclerView by id in the source view and assigns it to the activity's
 * mRecyclerView, failing if it is missing. unbind nulls that field and throws if the binding has
 * already been cleared.
 */
package com.telnonia.usercenter.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcMyDevicesActivity_ViewBinding implements Unbinder {
  private UcMyDevicesActivity target;

  public UcMyDevicesActivity_ViewBinding(UcMyDevicesActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UcMyDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
