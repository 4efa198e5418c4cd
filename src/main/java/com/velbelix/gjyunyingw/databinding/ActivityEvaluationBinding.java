/*
 * Gives typed access to the views of the activity_evaluation layout: an inflate overload builds
 * the tree and passes it to bind, which finds eight children beneath the root and keeps them, with
 * the root, in final public fields. The four RadioButtons and the RadioGroup are held as separate
 * fields; the binding checks only that each exists, not that the buttons sit inside the group. No
 * listeners or adapters are set here.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four radio fields are looked up by their own IDs, so code can reach a button directly
   * without going through evaluationRadioGroup.
   */
  @NonNull
  public final RadioButton evaluationRadio1;

  @NonNull
  public final RadioButton evaluationRadio2;

  @NonNull
  public final RadioButton evaluationRadio3;

  @NonNull
  public final RadioButton evaluationRadio4;

  @NonNull
  public final RadioGroup evaluationRadioGroup;

  @NonNull
  public final RecyclerView evaluationRlv;

  /**
   * An ImageView held alongside the list; the binding sets no visibility on it, so showing or
   * hiding it is left to the caller.
   */
  @NonNull
  public final ImageView noComments;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private ActivityEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton evaluationRadio1, @NonNull RadioButton evaluationRadio2,
      @NonNull RadioButton evaluationRadio3, @NonNull RadioButton evaluationRadio4,
      @NonNull RadioGroup evaluationRadioGroup, @NonNull RecyclerView evaluationRlv,
      @NonNull ImageView noComments, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.evaluationRadio1 = evaluationRadio1;
    this.evaluationRadio2 = evaluationRadio2;
    this.evaluationRadio3 = evaluationRadio3;
    this.evaluationRadio4 = evaluationRadio4;
    this.evaluationRadioGroup = evaluationRadioGroup;
    this.evaluationRlv = evaluationRlv;
    this.noComments = noComments;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root; attaching
    // happens in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.evaluation_radio1;
      RadioButton evaluationRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRadio1 == null) {
        break missingId;
      }

      id = R.id.evaluation_radio2;
      RadioButton evaluationRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRadio2 == null) {
        break missingId;
      }

      id = R.id.evaluation_radio3;
      RadioButton evaluationRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRadio3 == null) {
        break missingId;
      }

      id = R.id.evaluation_radio4;
      RadioButton evaluationRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRadio4 == null) {
        break missingId;
      }

      id = R.id.evaluation_radio_group;
      RadioGroup evaluationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRadioGroup == null) {
        break missingId;
      }

      id = R.id.evaluation_rlv;
      RecyclerView evaluationRlv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRlv == null) {
        break missingId;
      }

      id = R.id.no_comments;
      ImageView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      // refresh_layout is looked up last, so a layout missing only this view fails after the seven
      // earlier lookups succeed.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityEvaluationBinding((LinearLayout) rootView, evaluationRadio1,
          evaluationRadio2, evaluationRadio3, evaluationRadio4, evaluationRadioGroup, evaluationRlv,
          noComments, refreshLayout);
    }
    // Example: with evaluation_radio1 to evaluation_radio3 present but evaluation_radio4 absent,
    // id is R.id.evaluation_radio4, and the resource name in the message points to that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
