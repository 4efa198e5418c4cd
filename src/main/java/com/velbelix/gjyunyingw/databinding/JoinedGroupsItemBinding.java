/*
 * Binds the rounded image and title text of the joined_groups_item layout to fields, giving
 * callers direct access after one inflate or bind call. The inflate methods inflate the layout and
 * hand the root to bind, which requires both children and a LinearLayout root.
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
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class JoinedGroupsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView joinedImage;

  @NonNull
  public final TextView joinedTitle;

  private JoinedGroupsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView joinedImage, @NonNull TextView joinedTitle) {
    this.rootView = rootView;
    this.joinedImage = joinedImage;
    this.joinedTitle = joinedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinedGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinedGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The short inflate overload reaches here with a null parent and false, so the row comes back
    // unattached and without layout params from a parent.
    View root = inflater.inflate(R.layout.joined_groups_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinedGroupsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then title. A null result jumps past the return to the throw,
    // carrying the ID that failed.
    missingId: {
      id = R.id.joined_image;
      RoundAngleImageView joinedImage = ViewBindings.findChildViewById(rootView, id);
      if (joinedImage == null) {
        break missingId;
      }

      id = R.id.joined_title;
      TextView joinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new JoinedGroupsItemBinding((LinearLayout) rootView, joinedImage, joinedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
