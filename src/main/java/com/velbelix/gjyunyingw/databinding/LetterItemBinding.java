/*
 * Binds five children of letter_item to fields: three text views, an ImageView and an inner
 * LinearLayout, beside the LinearLayout root. inflate inflates the layout unattached, adds it to
 * the parent if requested, and passes it to bind. bind resolves the children in order and throws
 * on the first one missing.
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

public final class LetterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letterBinding;

  @NonNull
  public final TextView letterContent;

  @NonNull
  public final TextView letterDate;

  @NonNull
  public final ImageView letterDelete;

  /**
   * A LinearLayout found among the root's descendants, separate from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout letterLayout;

  private LetterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView letterBinding,
      @NonNull TextView letterContent, @NonNull TextView letterDate,
      @NonNull ImageView letterDelete, @NonNull LinearLayout letterLayout) {
    this.rootView = rootView;
    this.letterBinding = letterBinding;
    this.letterContent = letterContent;
    this.letterDate = letterDate;
    this.letterDelete = letterDelete;
    this.letterLayout = letterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the item view, which bind needs as its
    // root; the parent only provides layout params.
    View root = inflater.inflate(R.layout.letter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups, so a break leaves it on the failed one.
    // For example, if letter_binding and letter_content are found but letter_date is not,
    // letter_date is reported and the delete and layout lookups are skipped.
    missingId: {
      id = R.id.letter_binding;
      TextView letterBinding = ViewBindings.findChildViewById(rootView, id);
      if (letterBinding == null) {
        break missingId;
      }

      id = R.id.letter_content;
      TextView letterContent = ViewBindings.findChildViewById(rootView, id);
      if (letterContent == null) {
        break missingId;
      }

      id = R.id.letter_date;
      TextView letterDate = ViewBindings.findChildViewById(rootView, id);
      if (letterDate == null) {
        break missingId;
      }

      id = R.id.letter_delete;
      ImageView letterDelete = ViewBindings.findChildViewById(rootView, id);
      if (letterDelete == null) {
        break missingId;
      }

      id = R.id.letter_layout;
      LinearLayout letterLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new LetterItemBinding((LinearLayout) rootView, letterBinding, letterContent, letterDate,
          letterDelete, letterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
