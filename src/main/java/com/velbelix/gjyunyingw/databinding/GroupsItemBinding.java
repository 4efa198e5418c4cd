/*
 * Binds the groups_item layout, a CardView root holding a RoundAngleImageView, an ImageView and a
 * TextView. inflate creates the card and forwards it to bind, which looks up the three children in
 * a fixed order and constructs the holder only when all are present.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class GroupsItemBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts the inflated root to it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as RoundAngleImageView from the widgets package, so the view under home_groups_image
   * must be of that class.
   */
  @NonNull
  public final RoundAngleImageView homeGroupsImage;

  @NonNull
  public final ImageView homeGroupsJoin;

  @NonNull
  public final TextView homeGroupsTitle;

  private GroupsItemBinding(@NonNull CardView rootView,
      @NonNull RoundAngleImageView homeGroupsImage, @NonNull ImageView homeGroupsJoin,
      @NonNull TextView homeGroupsTitle) {
    this.rootView = rootView;
    this.homeGroupsImage = homeGroupsImage;
    this.homeGroupsJoin = homeGroupsJoin;
    this.homeGroupsTitle = homeGroupsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens next and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.groups_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup in the order image, join, title, so the thrown message
    // names the first missing child. If join and title are both absent, it reports
    // home_groups_join.
    missingId: {
      id = R.id.home_groups_image;
      RoundAngleImageView homeGroupsImage = ViewBindings.findChildViewById(rootView, id);
      if (homeGroupsImage == null) {
        break missingId;
      }

      id = R.id.home_groups_join;
      ImageView homeGroupsJoin = ViewBindings.findChildViewById(rootView, id);
      if (homeGroupsJoin == null) {
        break missingId;
      }

      id = R.id.home_groups_title;
      TextView homeGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeGroupsTitle == null) {
        break missingId;
      }

      return new GroupsItemBinding((CardView) rootView, homeGroupsImage, homeGroupsJoin,
          homeGroupsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
