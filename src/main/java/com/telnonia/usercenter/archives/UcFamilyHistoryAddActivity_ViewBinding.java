/*
 * Connects UcFamilyHistoryAddActivity to its inflated layout. The constructor binds the recycler
 * view into the activity's field and sends save-button clicks through a debouncing listener to the
 * activity's onClick. unbind clears the field and the listener once, and throws if the bindings
 * were already cleared.
 */
package com.telnonia.usercenter.archives;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcFamilyHistoryAddActivity_ViewBinding implements Unbinder {
  private UcFamilyHistoryAddActivity target;

  /**
   * Kept so that unbind can detach the save listener.
   */
  private View viewSave;

  public UcFamilyHistoryAddActivity_ViewBinding(final UcFamilyHistoryAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcFamilyHistoryAddActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
