/*
 * Attaches the activity's list field to the recycler view found in the source view and detaches it
 * on unbind. Lookup throws if the view is missing, and unbind clears the target so a second call
 * throws IllegalStateException.
 */
package com.telnonia.usercenter.archives;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcHealthArchivesActivity_ViewBinding implements Unbinder {
  private UcHealthArchivesActivity target;

  public UcHealthArchivesActivity_ViewBinding(UcHealthArchivesActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UcHealthArchivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
