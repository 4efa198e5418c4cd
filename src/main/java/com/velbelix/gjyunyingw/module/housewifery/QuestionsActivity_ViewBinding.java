/*
 * Connects QuestionsActivity's four view fields to views in its layout by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window. Each lookup
 * fails with an error naming the field if its view is missing or of the wrong type.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class QuestionsActivity_ViewBinding implements Unbinder {
  private QuestionsActivity target;

  public QuestionsActivity_ViewBinding(QuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsActivity_ViewBinding(QuestionsActivity target, View source) {
    this.target = target;

    target.mRlv = Utils.findRequiredViewAsType(source, R.id.data_rlv, "field 'mRlv'", RecyclerView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    QuestionsActivity target = this.target;
    // A second unbind is rejected because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no view references after unbinding.
    target.mRlv = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
  }
}
