/*
 * Attaches click listeners to the settings page's update, notes and logout rows. Each listener
 * forwards to the activity's single onClick, which tells the rows apart by view id. The activity
 * has no bound fields, so the binding keeps its own references to the three rows. unbind uses them
 * to remove the listeners, and it throws if called a second time.
 */
package com.telnonia.usercenter.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcSettingActivity_ViewBinding implements Unbinder {
  private UcSettingActivity target;

  private View appUpdateView;

  private View noteView;

  private View logoutView;

  public UcSettingActivity_ViewBinding(final UcSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each row is required: if the layout lacks one of these ids, the lookup fails while the
    // binding is built.
    view = Utils.findRequiredView(source, R.id.ll_app_update, "method 'onClick'");
    appUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "method 'onClick'");
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind stops at the check above.
    this.target = null;


    // With no activity fields to clear, unbind only removes the three listeners and drops the row
    // references.
    appUpdateView.setOnClickListener(null);
    appUpdateView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
