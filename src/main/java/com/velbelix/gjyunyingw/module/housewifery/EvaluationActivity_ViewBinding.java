/*
 * Binds EvaluationActivity's title bar, list, refresh layout, filter radio group with its four
 * buttons, and no-comments view by id. Each lookup throws an exception naming the field if the id
 * is missing or the view has another type. unbind drops the target and then nulls every bound
 * field. A second unbind call throws.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    // The target is stored first so that unbind can later clear the same activity's fields.
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mEvaluationRlv = Utils.findRequiredViewAsType(source, R.id.evaluation_rlv, "field 'mEvaluationRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadio1 = Utils.findRequiredViewAsType(source, R.id.evaluation_radio1, "field 'mRadio1'", RadioButton.class);
    target.mRadio2 = Utils.findRequiredViewAsType(source, R.id.evaluation_radio2, "field 'mRadio2'", RadioButton.class);
    target.mRadio3 = Utils.findRequiredViewAsType(source, R.id.evaluation_radio3, "field 'mRadio3'", RadioButton.class);
    target.mRadio4 = Utils.findRequiredViewAsType(source, R.id.evaluation_radio4, "field 'mRadio4'", RadioButton.class);
    target.mNoComments = Utils.findRequiredView(source, R.id.no_comments, "field 'mNoComments'");
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // Detects a repeated unbind, since the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mEvaluationRlv = null;
    target.mRefresh = null;
    target.mRadioGroup = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio3 = null;
    target.mRadio4 = null;
    target.mNoComments = null;
  }
}
