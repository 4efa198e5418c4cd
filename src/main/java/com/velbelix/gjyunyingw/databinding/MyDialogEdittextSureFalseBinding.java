/*
 * Binds the seven required children of a dialog layout containing an edit field, two
 * RoundAngleImageView images, and cancel and confirm text views. inflate produces the tree, and
 * bind verifies each child by id in declaration order. bind either returns a binding with every
 * field set or throws at the first missing id.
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
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class MyDialogEdittextSureFalseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindingName;

  @NonNull
  public final EditText editText;

  /**
   * Both image fields must be RoundAngleImageView or a subclass in the layout, otherwise assigning
   * the lookup result throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView imageMan;

  @NonNull
  public final RoundAngleImageView imageWoman;

  @NonNull
  public final TextView textView10;

  /**
   * tvCancle and tvSure are plain TextViews, so any click handling is set on them by the caller,
   * not declared here.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way in, and it supplies only views that were found.
   */
  private MyDialogEdittextSureFalseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindingName, @NonNull EditText editText,
      @NonNull RoundAngleImageView imageMan, @NonNull RoundAngleImageView imageWoman,
      @NonNull TextView textView10, @NonNull TextView tvCancle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.bindingName = bindingName;
    this.editText = editText;
    this.imageMan = imageMan;
    this.imageWoman = imageWoman;
    this.textView10 = textView10;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogEdittextSureFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogEdittextSureFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.my_dialog_edittext_sure_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogEdittextSureFalseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any step skips the constructor and falls through to the exception, so no partly
    // filled binding can escape.
    missingId: {
      id = R.id.binding_name;
      TextView bindingName = ViewBindings.findChildViewById(rootView, id);
      if (bindingName == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // For example, with binding_name and editText found but image_man missing, id is image_man
      // when the block exits, and the thrown message ends in id/image_man.
      id = R.id.image_man;
      RoundAngleImageView imageMan = ViewBindings.findChildViewById(rootView, id);
      if (imageMan == null) {
        break missingId;
      }

      id = R.id.image_woman;
      RoundAngleImageView imageWoman = ViewBindings.findChildViewById(rootView, id);
      if (imageWoman == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MyDialogEdittextSureFalseBinding((LinearLayout) rootView, bindingName, editText,
          imageMan, imageWoman, textView10, tvCancle, tvSure);
    }
    // Converts the failed int id into its full resource name for the message, such as one ending
    // in id/tv_sure when that was the last lookup and it failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
