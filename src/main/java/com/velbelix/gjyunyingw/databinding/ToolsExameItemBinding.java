/*
 * Binds the tools_exame_item layout, a LinearLayout with four text views, for code that fills one
 * item at a time. Callers inflate it with or without a parent, or call bind on an existing root,
 * and then write to the four fields. All four text views are required children, and bind stops at
 * the first absent one.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ToolsExameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolsExameTimes;

  @NonNull
  public final TextView toolsInspection;

  @NonNull
  public final TextView toolsTips;

  @NonNull
  public final TextView toolsWeekRange;

  private ToolsExameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView toolsExameTimes,
      @NonNull TextView toolsInspection, @NonNull TextView toolsTips,
      @NonNull TextView toolsWeekRange) {
    this.rootView = rootView;
    this.toolsExameTimes = toolsExameTimes;
    this.toolsInspection = toolsInspection;
    this.toolsTips = toolsTips;
    this.toolsWeekRange = toolsWeekRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsExameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsExameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent size the item through its layout params and leaves
    // attaching to the caller or to the addView below. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.tools_exame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsExameItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first; if tools_inspection and tools_tips were
    // both absent, the error would name tools_inspection.
    missingId: {
      id = R.id.tools_exame_times;
      TextView toolsExameTimes = ViewBindings.findChildViewById(rootView, id);
      if (toolsExameTimes == null) {
        break missingId;
      }

      id = R.id.tools_inspection;
      TextView toolsInspection = ViewBindings.findChildViewById(rootView, id);
      if (toolsInspection == null) {
        break missingId;
      }

      id = R.id.tools_tips;
      TextView toolsTips = ViewBindings.findChildViewById(rootView, id);
      if (toolsTips == null) {
        break missingId;
      }

      id = R.id.tools_week_range;
      TextView toolsWeekRange = ViewBindings.findChildViewById(rootView, id);
      if (toolsWeekRange == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children were found, so a root of
      // the wrong type is detected last.
      return new ToolsExameItemBinding((LinearLayout) rootView, toolsExameTimes, toolsInspection,
          toolsTips, toolsWeekRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
