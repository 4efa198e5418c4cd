/*
 * Binds the dialog_choose_baby layout, a LinearLayout root with an add_baby LinearLayout and a
 * RecyclerView, to typed fields. Both inflate overloads lead into bind. bind looks up the two
 * children by ID, stores them with the cast root, and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class DialogChooseBabyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found among the root's descendants, not the root itself.
   */
  @NonNull
  public final LinearLayout addBaby;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogChooseBabyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addBaby,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addBaby = addBaby;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent, while adding it is left to the check that follows.
    View root = inflater.inflate(R.layout.dialog_choose_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBabyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.add_baby;
      LinearLayout addBaby = ViewBindings.findChildViewById(rootView, id);
      if (addBaby == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast needs the layout's root to be a
      // LinearLayout.
      return new DialogChooseBabyBinding((LinearLayout) rootView, addBaby, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
