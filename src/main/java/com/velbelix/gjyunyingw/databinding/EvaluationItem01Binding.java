/*
 * Binds the evaluation_item_01 layout, exposing title, date and content TextViews, a
 * RoundAngleImageView, three ImageViews and a LinearLayout with ID evaluation_image_layout.
 * Callers get an instance by inflating through either inflate overload or by calling bind on an
 * existing tree; every path ends in bind. bind looks up the eight child IDs in a fixed order and
 * constructs the binding only if each lookup returns a view, so every public field of a returned
 * instance is non-null. getRoot returns the LinearLayout on which bind was called.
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

public final class EvaluationItem01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluationContent;

  @NonNull
  public final TextView evaluationDate;

  @NonNull
  public final RoundAngleImageView evaluationImage;

  @NonNull
  public final ImageView evaluationImage1;

  @NonNull
  public final ImageView evaluationImage2;

  @NonNull
  public final ImageView evaluationImage3;

  @NonNull
  public final LinearLayout evaluationImageLayout;

  @NonNull
  public final TextView evaluationTitle;

  private EvaluationItem01Binding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluationContent, @NonNull TextView evaluationDate,
      @NonNull RoundAngleImageView evaluationImage, @NonNull ImageView evaluationImage1,
      @NonNull ImageView evaluationImage2, @NonNull ImageView evaluationImage3,
      @NonNull LinearLayout evaluationImageLayout, @NonNull TextView evaluationTitle) {
    this.rootView = rootView;
    this.evaluationContent = evaluationContent;
    this.evaluationDate = evaluationDate;
    this.evaluationImage = evaluationImage;
    this.evaluationImage1 = evaluationImage1;
    this.evaluationImage2 = evaluationImage2;
    this.evaluationImage3 = evaluationImage3;
    this.evaluationImageLayout = evaluationImageLayout;
    this.evaluationTitle = evaluationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationItem01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; the parent, if any, supplies only
    // layout parameters here.
    View root = inflater.inflate(R.layout.evaluation_item_01, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationItem01Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.evaluation_content;
      TextView evaluationContent = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContent == null) {
        break missingId;
      }

      id = R.id.evaluation_date;
      TextView evaluationDate = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDate == null) {
        break missingId;
      }

      id = R.id.evaluation_image;
      // The generic return is checked against RoundAngleImageView at this assignment, so a view
      // with this ID of another type throws ClassCastException instead of producing null.
      RoundAngleImageView evaluationImage = ViewBindings.findChildViewById(rootView, id);
      if (evaluationImage == null) {
        break missingId;
      }

      id = R.id.evaluation_image1;
      ImageView evaluationImage1 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationImage1 == null) {
        break missingId;
      }

      id = R.id.evaluation_image2;
      ImageView evaluationImage2 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationImage2 == null) {
        break missingId;
      }

      id = R.id.evaluation_image3;
      ImageView evaluationImage3 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationImage3 == null) {
        break missingId;
      }

      id = R.id.evaluation_image_layout;
      // Each lookup searches the whole subtree below the root, so this LinearLayout and the
      // ImageViews are found however deeply they are nested.
      LinearLayout evaluationImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationImageLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_title;
      TextView evaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTitle == null) {
        break missingId;
      }

      // All eight lookups must succeed to get here. The cast also rules out binding a tree whose
      // root is a different view type.
      return new EvaluationItem01Binding((LinearLayout) rootView, evaluationContent, evaluationDate,
          evaluationImage, evaluationImage1, evaluationImage2, evaluationImage3,
          evaluationImageLayout, evaluationTitle);
    }
    // id holds the ID whose lookup just failed. For example, if the first four lookups succeed but
    // evaluation_image2 is absent, id is R.id.evaluation_image2, and getResourceName expands it to
    // the package:id/evaluation_image2 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
