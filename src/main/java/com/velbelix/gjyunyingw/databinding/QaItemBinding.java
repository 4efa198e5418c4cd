/*
 * Binds the qa_item layout, whose LinearLayout root holds six TextViews and one
 * RoundAngleImageView. Both inflate methods delegate to bind after inflating, and bind is also the
 * entry point for trees that are already inflated. bind checks the seven ids in field order and
 * stops at the first missing one with a NullPointerException that names it. When all seven are
 * found, it stores them in final fields through the private constructor.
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

public final class QaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six TextView fields, from qaAnswer to qaTitle, each come from the id of the same name in
   * snake case, such as qa_answer for qaAnswer.
   */
  @NonNull
  public final TextView qaAnswer;

  @NonNull
  public final TextView qaBrowse;

  @NonNull
  public final TextView qaComment;

  @NonNull
  public final TextView qaContent;

  @NonNull
  public final TextView qaDate;

  /**
   * qaImage must be a RoundAngleImageView or a subclass in the layout, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView qaImage;

  @NonNull
  public final TextView qaTitle;

  private QaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView qaAnswer,
      @NonNull TextView qaBrowse, @NonNull TextView qaComment, @NonNull TextView qaContent,
      @NonNull TextView qaDate, @NonNull RoundAngleImageView qaImage, @NonNull TextView qaTitle) {
    this.rootView = rootView;
    this.qaAnswer = qaAnswer;
    this.qaBrowse = qaBrowse;
    this.qaComment = qaComment;
    this.qaContent = qaContent;
    this.qaDate = qaDate;
    this.qaImage = qaImage;
    this.qaTitle = qaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root; the optional
    // attach is done by the next step.
    View root = inflater.inflate(R.layout.qa_item, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Because id is set before every lookup, a break reports the right view: with qa_answer,
      // qa_browse and qa_comment found but qa_content missing, id is R.id.qa_content and qa_date,
      // qa_image and qa_title are never looked up.
      id = R.id.qa_answer;
      TextView qaAnswer = ViewBindings.findChildViewById(rootView, id);
      if (qaAnswer == null) {
        break missingId;
      }

      id = R.id.qa_browse;
      TextView qaBrowse = ViewBindings.findChildViewById(rootView, id);
      if (qaBrowse == null) {
        break missingId;
      }

      id = R.id.qa_comment;
      TextView qaComment = ViewBindings.findChildViewById(rootView, id);
      if (qaComment == null) {
        break missingId;
      }

      id = R.id.qa_content;
      TextView qaContent = ViewBindings.findChildViewById(rootView, id);
      if (qaContent == null) {
        break missingId;
      }

      id = R.id.qa_date;
      TextView qaDate = ViewBindings.findChildViewById(rootView, id);
      if (qaDate == null) {
        break missingId;
      }

      id = R.id.qa_image;
      RoundAngleImageView qaImage = ViewBindings.findChildViewById(rootView, id);
      if (qaImage == null) {
        break missingId;
      }

      id = R.id.qa_title;
      TextView qaTitle = ViewBindings.findChildViewById(rootView, id);
      if (qaTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast needs a LinearLayout
      // at the top of the tree.
      return new QaItemBinding((LinearLayout) rootView, qaAnswer, qaBrowse, qaComment, qaContent,
          qaDate, qaImage, qaTitle);
    }
    // The name comes from Resources.getResourceName, which throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
