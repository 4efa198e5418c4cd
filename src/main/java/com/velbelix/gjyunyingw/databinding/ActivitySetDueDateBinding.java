/*
 * Holds references to five views of the activity_set_due_date layout, three TextViews, a
 * LinearLayout and a FrameLayout, plus the LinearLayout root. inflate builds the tree from the
 * layout resource and passes its root to bind, and bind also works on a tree that already exists.
 * bind finds each child by id in a fixed order, returns a binding only when all five are present,
 * and otherwise throws naming the first missing id.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivitySetDueDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContent;

  @NonNull
  public final TextView guidanceDueDate;

  @NonNull
  public final TextView guidanceDueDateCalculate;

  @NonNull
  public final LinearLayout guidanceDueDateLayout;

  @NonNull
  public final FrameLayout guidanceDueDateSave;

  private ActivitySetDueDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContent,
      @NonNull TextView guidanceDueDate, @NonNull TextView guidanceDueDateCalculate,
      @NonNull LinearLayout guidanceDueDateLayout, @NonNull FrameLayout guidanceDueDateSave) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.guidanceDueDate = guidanceDueDate;
    this.guidanceDueDateCalculate = guidanceDueDateCalculate;
    this.guidanceDueDateLayout = guidanceDueDateLayout;
    this.guidanceDueDateSave = guidanceDueDateSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDueDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's root, which bind needs;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_set_due_date, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDueDateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the return; id then still holds the id of
    // that lookup.
    missingId: {
      id = R.id.btn_content;
      TextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.guidance_due_date;
      TextView guidanceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (guidanceDueDate == null) {
        break missingId;
      }

      // Even if guidance_due_date was found, a missing guidance_due_date_calculate stops the
      // search here and the later ids are never checked.
      id = R.id.guidance_due_date_calculate;
      TextView guidanceDueDateCalculate = ViewBindings.findChildViewById(rootView, id);
      if (guidanceDueDateCalculate == null) {
        break missingId;
      }

      id = R.id.guidance_due_date_layout;
      LinearLayout guidanceDueDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceDueDateLayout == null) {
        break missingId;
      }

      id = R.id.guidance_due_date_save;
      FrameLayout guidanceDueDateSave = ViewBindings.findChildViewById(rootView, id);
      if (guidanceDueDateSave == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root is cast last, so a
      // non-LinearLayout root fails only after the children are found.
      return new ActivitySetDueDateBinding((LinearLayout) rootView, btnContent, guidanceDueDate,
          guidanceDueDateCalculate, guidanceDueDateLayout, guidanceDueDateSave);
    }
    // Turns the failed numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
