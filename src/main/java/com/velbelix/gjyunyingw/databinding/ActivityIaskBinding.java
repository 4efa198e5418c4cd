/*
 * Binds the activity_iask layout, whose root is a LinearLayout, and exposes two EditTexts, a
 * Spinner and an ImageView as final typed references. inflate builds the tree and defers to bind,
 * which checks the four children in turn. bind stops at the first absent child with a
 * NullPointerException carrying its resource name. The private constructor runs only when all four
 * are present.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityIaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText questionContent;

  @NonNull
  public final Spinner questionSpinner;

  @NonNull
  public final ImageView questionSubmit;

  @NonNull
  public final EditText questionTitle;

  private ActivityIaskBinding(@NonNull LinearLayout rootView, @NonNull EditText questionContent,
      @NonNull Spinner questionSpinner, @NonNull ImageView questionSubmit,
      @NonNull EditText questionTitle) {
    this.rootView = rootView;
    this.questionContent = questionContent;
    this.questionSpinner = questionSpinner;
    this.questionSubmit = questionSubmit;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required whenever attachToParent is true; when it is false, parent only shapes the
   * root's layout parameters.
   */
  @NonNull
  public static ActivityIaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIaskBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below can report the ID that failed.
    int id;
    // IDs are checked in the order content, spinner, submit, title, so with two views missing the
    // error names whichever comes first in that order.
    missingId: {
      id = R.id.question_content;
      EditText questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_spinner;
      Spinner questionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (questionSpinner == null) {
        break missingId;
      }

      id = R.id.question_submit;
      ImageView questionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (questionSubmit == null) {
        break missingId;
      }

      id = R.id.question_title;
      EditText questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityIaskBinding((LinearLayout) rootView, questionContent, questionSpinner,
          questionSubmit, questionTitle);
    }
    // Reached only by a break; turns the failing int ID back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
