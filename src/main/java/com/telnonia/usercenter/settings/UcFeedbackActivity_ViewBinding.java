/*
 * Binds the feedback screen's message and phone EditTexts into the activity and sends
 * commit-button clicks to its onClick. unbind clears those fields and the listener, and throws if
 * it is called twice.
 */
package com.telnonia.usercenter.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcFeedbackActivity_ViewBinding implements Unbinder {
  private UcFeedbackActivity target;

  /**
   * The commit button has no field on the activity, so the binding holds it itself in order to
   * remove the listener in unbind.
   */
  private View commitView;

  public UcFeedbackActivity_ViewBinding(final UcFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // The button is required: a layout without tv_commit makes the lookup fail while the binding
    // is built.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mEtPhone = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
