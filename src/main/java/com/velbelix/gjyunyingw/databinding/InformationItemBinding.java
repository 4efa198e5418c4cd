/*
 * Holds typed references to the date text, rounded image and title text inside the
 * information_item layout, so a caller can fill a row without looking the views up again. Both
 * inflate methods end in bind, which can also take a view inflated elsewhere. bind checks each
 * child in a fixed order and throws on the first one missing.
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

public final class InformationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView informationDate;

  @NonNull
  public final RoundAngleImageView informationImage;

  @NonNull
  public final TextView informationTitle;

  private InformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView informationDate, @NonNull RoundAngleImageView informationImage,
      @NonNull TextView informationTitle) {
    this.rootView = rootView;
    this.informationDate = informationDate;
    this.informationImage = informationImage;
    this.informationTitle = informationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_item, parent, false);
    // Inflating with attachToRoot false keeps the returned view as the row itself rather than the
    // parent. When attachToParent is true the parent must be non-null, since addView is then
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view's
    // ID, so the throw below reports the first missing child. For example, it reports
    // information_date if both date and title are absent.
    missingId: {
      id = R.id.information_date;
      TextView informationDate = ViewBindings.findChildViewById(rootView, id);
      if (informationDate == null) {
        break missingId;
      }

      id = R.id.information_image;
      RoundAngleImageView informationImage = ViewBindings.findChildViewById(rootView, id);
      if (informationImage == null) {
        break missingId;
      }

      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      return new InformationItemBinding((LinearLayout) rootView, informationDate, informationImage,
          informationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
