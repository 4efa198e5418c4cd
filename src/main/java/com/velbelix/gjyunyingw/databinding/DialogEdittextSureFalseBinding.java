/*
 * Binds the dialog_edittext_sure_false layout, whose LinearLayout root holds one EditText and five
 * TextViews, to typed fields. Inflation and binding are split: inflate builds the tree and passes
 * its root to bind, while bind can also be called on a tree built elsewhere. bind checks the six
 * IDs in a fixed order, so when several are missing only the earliest one in that order is
 * reported.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class DialogEdittextSureFalseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before this runs.
   */
  private DialogEdittextSureFalseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull TextView tvCancle, @NonNull TextView tvLogo, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editText = editText;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.tvCancle = tvCancle;
    this.tvLogo = tvLogo;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the view passed to bind; its children are the views held in the public
    // fields.
    return rootView;
  }

  @NonNull
  public static DialogEdittextSureFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextSureFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edittext_sure_false, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextSureFalseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if editText, textView10 and textView12 are found but tv_cancle is not, id is
    // R.id.tv_cancle at the break, tv_logo and tv_sure are never searched, and the message names
    // tv_cancle.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogEdittextSureFalseBinding((LinearLayout) rootView, editText, textView10,
          textView12, tvCancle, tvLogo, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
