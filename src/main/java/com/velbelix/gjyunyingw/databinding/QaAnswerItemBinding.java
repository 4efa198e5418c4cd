/*
 * Binds the qa_answer_item layout: a LinearLayout root with three TextViews, a nested LinearLayout
 * and one of the app's RoundAngleImageView widgets. The inflate methods inflate the layout, attach
 * it only when asked, and pass it to bind. bind looks up the five ids in a fixed order and stops
 * at the first one missing, reporting it in a NullPointerException. When all five are found, bind
 * stores them through the private constructor.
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

public final class QaAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * qaItemCommentName, qaItemContent and qaItemDate are plain TextViews found by
   * qa_item_comment_name, qa_item_content and qa_item_date.
   */
  @NonNull
  public final TextView qaItemCommentName;

  @NonNull
  public final TextView qaItemContent;

  @NonNull
  public final TextView qaItemDate;

  /**
   * Typed as the app's RoundAngleImageView, so the view at qa_item_image must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView qaItemImage;

  /**
   * Found by qa_item_user like the other fields, and checked last, so it is reported only when the
   * four earlier lookups succeed.
   */
  @NonNull
  public final LinearLayout qaItemUser;

  private QaAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qaItemCommentName, @NonNull TextView qaItemContent,
      @NonNull TextView qaItemDate, @NonNull RoundAngleImageView qaItemImage,
      @NonNull LinearLayout qaItemUser) {
    this.rootView = rootView;
    this.qaItemCommentName = qaItemCommentName;
    this.qaItemContent = qaItemContent;
    this.qaItemDate = qaItemDate;
    this.qaItemImage = qaItemImage;
    this.qaItemUser = qaItemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root even when a parent is given,
    // which is the view that bind needs.
    View root = inflater.inflate(R.layout.qa_answer_item, parent, false);
    // When the flag is true, parent must be non-null for addView; the attach happens before bind,
    // so a failed bind still leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaAnswerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these steps fixes which id is reported: if qa_item_comment_name and
      // qa_item_content exist but qa_item_date does not, the break leaves id at R.id.qa_item_date
      // and qa_item_image is never looked up.
      id = R.id.qa_item_comment_name;
      TextView qaItemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (qaItemCommentName == null) {
        break missingId;
      }

      id = R.id.qa_item_content;
      TextView qaItemContent = ViewBindings.findChildViewById(rootView, id);
      if (qaItemContent == null) {
        break missingId;
      }

      id = R.id.qa_item_date;
      TextView qaItemDate = ViewBindings.findChildViewById(rootView, id);
      if (qaItemDate == null) {
        break missingId;
      }

      id = R.id.qa_item_image;
      RoundAngleImageView qaItemImage = ViewBindings.findChildViewById(rootView, id);
      if (qaItemImage == null) {
        break missingId;
      }

      id = R.id.qa_item_user;
      LinearLayout qaItemUser = ViewBindings.findChildViewById(rootView, id);
      if (qaItemUser == null) {
        break missingId;
      }

      // Runs only once every lookup has succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new QaAnswerItemBinding((LinearLayout) rootView, qaItemCommentName, qaItemContent,
          qaItemDate, qaItemImage, qaItemUser);
    }
    // Builds the message from the resource name of the missing id, so the error shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
