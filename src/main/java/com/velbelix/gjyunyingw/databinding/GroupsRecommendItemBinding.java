/*
 * Binds the groups_recommend_item layout: a LinearLayout root with four TextViews, a
 * RoundAngleImageView and an ImageView. The inflate overloads create the tree and pass it to bind,
 * which resolves all six children one after another and returns the holder only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it failed on.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class GroupsRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recommendContent;

  @NonNull
  public final TextView recommendHot;

  /**
   * Declared as RoundAngleImageView from the widgets package, so the view with the recommend_image
   * id must be that widget type.
   */
  @NonNull
  public final RoundAngleImageView recommendImage;

  @NonNull
  public final ImageView recommendJoin;

  @NonNull
  public final TextView recommendMember;

  @NonNull
  public final TextView recommendTitle;

  /**
   * Private, so instances come only from bind, which makes sure every argument has been found.
   */
  private GroupsRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendContent, @NonNull TextView recommendHot,
      @NonNull RoundAngleImageView recommendImage, @NonNull ImageView recommendJoin,
      @NonNull TextView recommendMember, @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.recommendContent = recommendContent;
    this.recommendHot = recommendHot;
    this.recommendImage = recommendImage;
    this.recommendJoin = recommendJoin;
    this.recommendMember = recommendMember;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the root detached and uses parent only for layout parameters. The root is
    // attached below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.groups_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsRecommendItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to report its resource name.
    int id;
    // Lookups run in the order content, hot, image, join, member, title, with id updated before
    // each one. For example, if recommend_join and recommend_title are both missing, the block
    // exits at join and the message names recommend_join.
    missingId: {
      id = R.id.recommend_content;
      TextView recommendContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendContent == null) {
        break missingId;
      }

      id = R.id.recommend_hot;
      TextView recommendHot = ViewBindings.findChildViewById(rootView, id);
      if (recommendHot == null) {
        break missingId;
      }

      id = R.id.recommend_image;
      RoundAngleImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      id = R.id.recommend_join;
      ImageView recommendJoin = ViewBindings.findChildViewById(rootView, id);
      if (recommendJoin == null) {
        break missingId;
      }

      id = R.id.recommend_member;
      TextView recommendMember = ViewBindings.findChildViewById(rootView, id);
      if (recommendMember == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new GroupsRecommendItemBinding((LinearLayout) rootView, recommendContent, recommendHot,
          recommendImage, recommendJoin, recommendMember, recommendTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
