/*
 * Binds a list-item layout of six TextViews and one RoundAngleImageView to typed fields. inflate
 * builds the item view and forwards it to bind, attaching it to parent only when asked. bind
 * resolves the seven children in declaration order and returns a binding only if every one is
 * present. Otherwise it throws with the resource name of the first missing id.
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

public final class MyTopicsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineTopicBrowse;

  @NonNull
  public final TextView mineTopicComment;

  @NonNull
  public final TextView mineTopicContent;

  @NonNull
  public final TextView mineTopicDate;

  /**
   * Must be a RoundAngleImageView in the layout, since the lookup result is assigned to this type
   * and a different view class throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView mineTopicImage;

  @NonNull
  public final TextView mineTopicPraise;

  @NonNull
  public final TextView mineTopicTitle;

  /**
   * Only bind constructs this, passing views that were all found, so every field is non-null.
   */
  private MyTopicsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mineTopicBrowse,
      @NonNull TextView mineTopicComment, @NonNull TextView mineTopicContent,
      @NonNull TextView mineTopicDate, @NonNull RoundAngleImageView mineTopicImage,
      @NonNull TextView mineTopicPraise, @NonNull TextView mineTopicTitle) {
    this.rootView = rootView;
    this.mineTopicBrowse = mineTopicBrowse;
    this.mineTopicComment = mineTopicComment;
    this.mineTopicContent = mineTopicContent;
    this.mineTopicDate = mineTopicDate;
    this.mineTopicImage = mineTopicImage;
    this.mineTopicPraise = mineTopicPraise;
    this.mineTopicTitle = mineTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static MyTopicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTopicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching so bind always gets the item's own root; parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.my_topics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTopicsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The seven lookups run in order, and the first null breaks out with id still set to that
    // lookup.
    missingId: {
      id = R.id.mine_topic_browse;
      TextView mineTopicBrowse = ViewBindings.findChildViewById(rootView, id);
      if (mineTopicBrowse == null) {
        break missingId;
      }

      id = R.id.mine_topic_comment;
      TextView mineTopicComment = ViewBindings.findChildViewById(rootView, id);
      if (mineTopicComment == null) {
        break missingId;
      }

      id = R.id.mine_topic_content;
      TextView mineTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (mineTopicContent == null) {
        break missingId;
      }

      id = R.id.mine_topic_date;
      TextView mineTopicDate = ViewBindings.findChildViewById(rootView, id);
      if (mineTopicDate == null) {
        break missingId;
      }

      // With the four text views found but mine_topic_image absent, the break leaves id as
      // mine_topic_image, and the thrown message names that image.
      id = R.id.mine_topic_image;
      RoundAngleImageView mineTopicImage = ViewBindings.findChildViewById(rootView, id);
      if (mineTopicImage == null) {
        break missingId;
      }

      id = R.id.mine_topic_praise;
      TextView mineTopicPraise = ViewBindings.findChildViewById(rootView, id);
      if (mineTopicPraise == null) {
        break missingId;
      }

      id = R.id.mine_topic_title;
      TextView mineTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTopicTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a LinearLayout root and
      // otherwise throws ClassCastException.
      return new MyTopicsItemBinding((LinearLayout) rootView, mineTopicBrowse, mineTopicComment,
          mineTopicContent, mineTopicDate, mineTopicImage, mineTopicPraise, mineTopicTitle);
    }
    // id was last set to the failed lookup, so the message names that view, e.g.
    // com.velbelix.gjyunyingw:id/mine_topic_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
