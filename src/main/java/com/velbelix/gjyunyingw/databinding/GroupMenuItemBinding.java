/*
 * Binds the group_menu_item layout, a LinearLayout root around one TextView under the group_menu
 * id. Callers either inflate it, optionally into a parent, or bind an existing view. bind looks up
 * the TextView and either returns the holder or throws a NullPointerException naming the missing
 * id.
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

public final class GroupMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null, because bind throws rather than constructing the holder without it.
   */
  @NonNull
  public final TextView groupMenu;

  private GroupMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView groupMenu) {
    this.rootView = rootView;
    this.groupMenu = groupMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters. Adding the root to parent happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.group_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMenuItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.group_menu;
      TextView groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a LinearLayout.
      return new GroupMenuItemBinding((LinearLayout) rootView, groupMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
