/*
 * Binds the vod_comment_item layout, a LinearLayout row, to public final fields. The row holds a
 * RoundAngleImageView, an ImageView, four TextViews for name, content, date and praise, and an
 * assessItemUser LinearLayout. Both inflate overloads end in bind, which can also be called on an
 * already inflated row. bind checks seven child ids in a fixed order and throws with the resource
 * name of the first one absent; otherwise it builds the binding through the private constructor.
 * Keeping the binding lets callers reach each child without searching the tree again.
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

public final class VodCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assessCommentPraise;

  @NonNull
  public final TextView assessInfoPraise;

  @NonNull
  public final TextView assessItemCommentName;

  @NonNull
  public final TextView assessItemContent;

  @NonNull
  public final TextView assessItemDate;

  /**
   * Typed as the app's own RoundAngleImageView, so the layout must declare that class at this id
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView assessItemImage;

  @NonNull
  public final LinearLayout assessItemUser;

  /**
   * Reached only from bind once all seven lookups succeeded, which is what keeps every field
   * non-null.
   */
  private VodCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assessCommentPraise, @NonNull TextView assessInfoPraise,
      @NonNull TextView assessItemCommentName, @NonNull TextView assessItemContent,
      @NonNull TextView assessItemDate, @NonNull RoundAngleImageView assessItemImage,
      @NonNull LinearLayout assessItemUser) {
    this.rootView = rootView;
    this.assessCommentPraise = assessCommentPraise;
    this.assessInfoPraise = assessInfoPraise;
    this.assessItemCommentName = assessItemCommentName;
    this.assessItemContent = assessItemContent;
    this.assessItemDate = assessItemDate;
    this.assessItemImage = assessItemImage;
    this.assessItemUser = assessItemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent layout params; the caller adds it to a container
   * later.
   */
  @NonNull
  public static VodCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and handled by addView below, so
    // with true the parent must be non-null.
    View root = inflater.inflate(R.layout.vod_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the error after the block, skipping
    // the return, with id already set to the view that was not found.
    missingId: {
      id = R.id.assess_comment_praise;
      // The search covers descendants of rootView only, so an id placed on the root element itself
      // would not be found here.
      ImageView assessCommentPraise = ViewBindings.findChildViewById(rootView, id);
      if (assessCommentPraise == null) {
        break missingId;
      }

      id = R.id.assess_info_praise;
      TextView assessInfoPraise = ViewBindings.findChildViewById(rootView, id);
      if (assessInfoPraise == null) {
        break missingId;
      }

      id = R.id.assess_item_comment_name;
      TextView assessItemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (assessItemCommentName == null) {
        break missingId;
      }

      id = R.id.assess_item_content;
      TextView assessItemContent = ViewBindings.findChildViewById(rootView, id);
      if (assessItemContent == null) {
        break missingId;
      }

      id = R.id.assess_item_date;
      TextView assessItemDate = ViewBindings.findChildViewById(rootView, id);
      if (assessItemDate == null) {
        break missingId;
      }

      id = R.id.assess_item_image;
      RoundAngleImageView assessItemImage = ViewBindings.findChildViewById(rootView, id);
      if (assessItemImage == null) {
        break missingId;
      }

      id = R.id.assess_item_user;
      LinearLayout assessItemUser = ViewBindings.findChildViewById(rootView, id);
      if (assessItemUser == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new VodCommentItemBinding((LinearLayout) rootView, assessCommentPraise,
          assessInfoPraise, assessItemCommentName, assessItemContent, assessItemDate,
          assessItemImage, assessItemUser);
    }
    // Example: if only assess_item_date is absent, the first four lookups pass and the message
    // names that date id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
