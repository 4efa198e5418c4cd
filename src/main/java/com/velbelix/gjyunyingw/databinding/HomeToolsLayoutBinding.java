/*
 * Binds the home_tools_layout resource, whose LinearLayout root holds four LinearLayout children,
 * to public final fields. inflate loads the layout and hands its root to bind. bind looks each
 * child up by id in the order expected, more, table, vaccination. The constructor is called only
 * when all four are found, so every field is non-null on a returned instance.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class HomeToolsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolsExpected;

  @NonNull
  public final LinearLayout toolsMore;

  @NonNull
  public final LinearLayout toolsTable;

  @NonNull
  public final LinearLayout toolsVaccination;

  private HomeToolsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolsExpected, @NonNull LinearLayout toolsMore,
      @NonNull LinearLayout toolsTable, @NonNull LinearLayout toolsVaccination) {
    this.rootView = rootView;
    this.toolsExpected = toolsExpected;
    this.toolsMore = toolsMore;
    this.toolsTable = toolsTable;
    this.toolsVaccination = toolsVaccination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which leaves placing the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the layout root.
    // Keeping it false and adding the view explicitly gives bind the right view, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups stop at the first miss. Example: with tools_table and tools_vaccination both
      // missing, id is left at R.id.tools_table and only that one is reported.
      id = R.id.tools_expected;
      LinearLayout toolsExpected = ViewBindings.findChildViewById(rootView, id);
      if (toolsExpected == null) {
        break missingId;
      }

      id = R.id.tools_more;
      LinearLayout toolsMore = ViewBindings.findChildViewById(rootView, id);
      if (toolsMore == null) {
        break missingId;
      }

      id = R.id.tools_table;
      LinearLayout toolsTable = ViewBindings.findChildViewById(rootView, id);
      if (toolsTable == null) {
        break missingId;
      }

      id = R.id.tools_vaccination;
      LinearLayout toolsVaccination = ViewBindings.findChildViewById(rootView, id);
      if (toolsVaccination == null) {
        break missingId;
      }

      // Unchecked cast of the root. A root of another type fails here with a ClassCastException
      // rather than with the missing-view message.
      return new HomeToolsLayoutBinding((LinearLayout) rootView, toolsExpected, toolsMore,
          toolsTable, toolsVaccination);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
