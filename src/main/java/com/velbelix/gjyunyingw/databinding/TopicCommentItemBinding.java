/*
 * Binds the topic_comment_item layout: a LinearLayout root with a praise icon, a praise text,
 * name, content and date text views, a RoundAngleImageView and a nested LinearLayout. Either
 * inflate overload leaves the root detached from the inflater and ends in bind. bind resolves all
 * seven children and throws on the first missing one. The fields are final, so a binding stays
 * tied to the one view tree it was built from; a different item view needs its own bind call.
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

public final class TopicCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topicCommentPraise;

  @NonNull
  public final TextView topicInfoPraise;

  @NonNull
  public final TextView topicItemCommentName;

  @NonNull
  public final TextView topicItemContent;

  @NonNull
  public final TextView topicItemDate;

  /**
   * The view under topic_item_image must be a RoundAngleImageView or a subclass, otherwise the
   * assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView topicItemImage;

  @NonNull
  public final LinearLayout topicItemUser;

  private TopicCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topicCommentPraise, @NonNull TextView topicInfoPraise,
      @NonNull TextView topicItemCommentName, @NonNull TextView topicItemContent,
      @NonNull TextView topicItemDate, @NonNull RoundAngleImageView topicItemImage,
      @NonNull LinearLayout topicItemUser) {
    this.rootView = rootView;
    this.topicCommentPraise = topicCommentPraise;
    this.topicInfoPraise = topicInfoPraise;
    this.topicItemCommentName = topicItemCommentName;
    this.topicItemContent = topicItemContent;
    this.topicItemDate = topicItemDate;
    this.topicItemImage = topicItemImage;
    this.topicItemUser = topicItemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root keeps the parent's layout params without being added;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.topic_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so any break reaches the error path with
    // the first missing child's ID.
    missingId: {
      id = R.id.topic_comment_praise;
      ImageView topicCommentPraise = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentPraise == null) {
        break missingId;
      }

      id = R.id.topic_info_praise;
      TextView topicInfoPraise = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoPraise == null) {
        break missingId;
      }

      id = R.id.topic_item_comment_name;
      TextView topicItemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (topicItemCommentName == null) {
        break missingId;
      }

      id = R.id.topic_item_content;
      TextView topicItemContent = ViewBindings.findChildViewById(rootView, id);
      if (topicItemContent == null) {
        break missingId;
      }

      id = R.id.topic_item_date;
      TextView topicItemDate = ViewBindings.findChildViewById(rootView, id);
      if (topicItemDate == null) {
        break missingId;
      }

      id = R.id.topic_item_image;
      RoundAngleImageView topicItemImage = ViewBindings.findChildViewById(rootView, id);
      if (topicItemImage == null) {
        break missingId;
      }

      id = R.id.topic_item_user;
      LinearLayout topicItemUser = ViewBindings.findChildViewById(rootView, id);
      if (topicItemUser == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new TopicCommentItemBinding((LinearLayout) rootView, topicCommentPraise,
          topicInfoPraise, topicItemCommentName, topicItemContent, topicItemDate, topicItemImage,
          topicItemUser);
    }
    // Maps the failing ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
