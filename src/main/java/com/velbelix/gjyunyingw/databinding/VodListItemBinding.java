/*
 * Binds the vod_list_item layout, a LinearLayout with a RoundAngleImageView, a play ImageView and
 * a title TextView, to public final fields. inflate creates the tree and passes it to bind. bind
 * finds the three children in order, throws on the first missing id and otherwise returns a fully
 * populated binding.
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

public final class VodListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundAngleImageView, so the view at vod_list_image must be that class for bind to
   * succeed.
   */
  @NonNull
  public final RoundAngleImageView vodListImage;

  @NonNull
  public final ImageView vodListPlay;

  @NonNull
  public final TextView vodListTitle;

  private VodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView vodListImage, @NonNull ImageView vodListPlay,
      @NonNull TextView vodListTitle) {
    this.rootView = rootView;
    this.vodListImage = vodListImage;
    this.vodListPlay = vodListPlay;
    this.vodListTitle = vodListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView so the binding is built the same way whether
    // or not it is attached; a true flag with a null parent fails.
    View root = inflater.inflate(R.layout.vod_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodListItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding whichever
    // of the three lookups returned null.
    missingId: {
      id = R.id.vod_list_image;
      RoundAngleImageView vodListImage = ViewBindings.findChildViewById(rootView, id);
      if (vodListImage == null) {
        break missingId;
      }

      id = R.id.vod_list_play;
      ImageView vodListPlay = ViewBindings.findChildViewById(rootView, id);
      if (vodListPlay == null) {
        break missingId;
      }

      id = R.id.vod_list_title;
      TextView vodListTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodListTitle == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so a root that is not a LinearLayout throws
      // ClassCastException once all children are found.
      return new VodListItemBinding((LinearLayout) rootView, vodListImage, vodListPlay,
          vodListTitle);
    }
    // Converts the failed int id into its resource name for the exception text, e.g. the name of
    // vod_list_play when only the play icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
