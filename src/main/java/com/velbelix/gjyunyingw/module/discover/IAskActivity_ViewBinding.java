/*
 * Connects `IAskActivity`'s annotated fields to views looked up by id, and clears them on
 * `unbind`. An activity can use the one-argument constructor, which binds against its window's
 * decor view. `unbind` is allowed once.
 */
package com.velbelix.gjyunyingw.module.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class IAskActivity_ViewBinding implements Unbinder {
  private IAskActivity target;

  /**
   * Uses the decor view as the search root, so any view in the activity's content can be found.
   */
  public IAskActivity_ViewBinding(IAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails here and the message
   * names the field.
   */
  public IAskActivity_ViewBinding(IAskActivity target, View source) {
    this.target = target;

    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.question_spinner, "field 'mSpinner'", Spinner.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'mTitle'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'mContent'", EditText.class);
    target.mSubmit = Utils.findRequiredView(source, R.id.question_submit, "field 'mSubmit'");
  }

  /**
   * A repeated call throws `IllegalStateException`, because `target` was nulled the first time.
   */
  @Override
  public void unbind() {
    IAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mTitle = null;
    target.mContent = null;
    target.mSubmit = null;
  }
}
