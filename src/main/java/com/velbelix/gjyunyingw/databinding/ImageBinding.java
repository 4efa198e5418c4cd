/*
 * Binds the layout named image, a LinearLayout root with one ImageView, page_item, to a final
 * field. inflate loads it and passes the root to bind, which either returns the binding or throws,
 * naming page_item, when that view is missing.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pageItem;

  private ImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView pageItem) {
    this.rootView = rootView;
    this.pageItem = pageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is bound. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.page_item;
      ImageView pageItem = ViewBindings.findChildViewById(rootView, id);
      if (pageItem == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and it runs only after
      // page_item has been found.
      return new ImageBinding((LinearLayout) rootView, pageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
