/*
 * Binds the views of the home_title_layout resource, a LinearLayout root holding two ImageViews
 * and a TextView, to public final fields. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind checks each required
 * child in a fixed order and stops at the first one that is absent, so a returned instance has all
 * three fields set.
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

public final class HomeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeTitleImage;

  @NonNull
  public final ImageView homeTitleMore;

  @NonNull
  public final TextView homeTitleText;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup has returned non-null.
   */
  private HomeTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeTitleImage,
      @NonNull ImageView homeTitleMore, @NonNull TextView homeTitleText) {
    this.rootView = rootView;
    this.homeTitleImage = homeTitleImage;
    this.homeTitleMore = homeTitleMore;
    this.homeTitleText = homeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. Attaching is done on the next lines instead, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.home_title_image;
      ImageView homeTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleImage == null) {
        break missingId;
      }

      id = R.id.home_title_more;
      ImageView homeTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleMore == null) {
        break missingId;
      }

      id = R.id.home_title_text;
      TextView homeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleText == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a LinearLayout, and it runs only
      // after all three lookups have passed.
      return new HomeTitleLayoutBinding((LinearLayout) rootView, homeTitleImage, homeTitleMore,
          homeTitleText);
    }
    // Example: if home_title_more is absent, id still holds R.id.home_title_more here, and
    // getResourceName turns it into the resource entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
