/*
 * Binds the vod_recommend_item layout, a LinearLayout with a RoundAngleImageView and five
 * TextViews for title, author, description, play count and praise, to public final fields. Both
 * inflate overloads funnel into bind. bind resolves the six child ids in a fixed order and either
 * returns a binding built by the private constructor or throws with the first missing id's name.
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

public final class VodRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vodItemAuthor;

  @NonNull
  public final TextView vodItemDescription;

  @NonNull
  public final RoundAngleImageView vodItemImage;

  @NonNull
  public final TextView vodItemTitle;

  @NonNull
  public final TextView vodPlayCount;

  @NonNull
  public final TextView vodPlayPraise;

  /**
   * Only bind constructs this object, after all six lookups returned views, so callers can use
   * every field without null checks.
   */
  private VodRecommendItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vodItemAuthor,
      @NonNull TextView vodItemDescription, @NonNull RoundAngleImageView vodItemImage,
      @NonNull TextView vodItemTitle, @NonNull TextView vodPlayCount,
      @NonNull TextView vodPlayPraise) {
    this.rootView = rootView;
    this.vodItemAuthor = vodItemAuthor;
    this.vodItemDescription = vodItemDescription;
    this.vodItemImage = vodItemImage;
    this.vodItemTitle = vodItemTitle;
    this.vodPlayCount = vodPlayCount;
    this.vodPlayPraise = vodPlayPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vod_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on break, it identifies the view not found. Order
    // matters: with vod_item_author and vod_play_praise both missing, the author id is reported.
    missingId: {
      id = R.id.vod_item_author;
      TextView vodItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (vodItemAuthor == null) {
        break missingId;
      }

      id = R.id.vod_item_description;
      TextView vodItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (vodItemDescription == null) {
        break missingId;
      }

      id = R.id.vod_item_image;
      // The generic lookup result is cast to RoundAngleImageView on assignment, so a different
      // view class at vod_item_image throws ClassCastException rather than falling through to the
      // missing-id error.
      RoundAngleImageView vodItemImage = ViewBindings.findChildViewById(rootView, id);
      if (vodItemImage == null) {
        break missingId;
      }

      id = R.id.vod_item_title;
      TextView vodItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodItemTitle == null) {
        break missingId;
      }

      id = R.id.vod_play_count;
      TextView vodPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayCount == null) {
        break missingId;
      }

      id = R.id.vod_play_praise;
      TextView vodPlayPraise = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayPraise == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast here is the last check before the
      // binding exists.
      return new VodRecommendItemBinding((LinearLayout) rootView, vodItemAuthor,
          vodItemDescription, vodItemImage, vodItemTitle, vodPlayCount, vodPlayPraise);
    }
    // Any null lookup ends here with a NullPointerException naming the full resource id, e.g. the
    // play-count id when only vod_play_count is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
