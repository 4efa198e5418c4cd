/*
 * Binds the guide dialog's positive button to its onClick through a debouncing listener, keeping
 * that button so that unbind() can detach the listener. unbind() may run only once and throws
 * IllegalStateException on any later call.
 */
package com.telnonia.usercenter.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcAssessGuideDialog_ViewBinding implements Unbinder {
  private UcAssessGuideDialog target;

  /**
   * Kept only so that unbind() can remove the listener that the constructor sets on it.
   */
  private View viewPositive;

  public UcAssessGuideDialog_ViewBinding(final UcAssessGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_positive, "method 'onClick'");
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UcAssessGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeated unbind() hits the guard above.
    this.target = null;

    // The listener captures target, so detaching it lets the dialog be released even while the
    // view lives on.
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
