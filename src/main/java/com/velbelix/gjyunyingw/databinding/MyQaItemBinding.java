/*
 * Binds one list-item layout with four required TextViews to typed fields. inflate creates the
 * item view, attaching it to parent only on request, and passes it to bind. bind looks the four
 * children up in order and either builds the binding or throws, naming the first missing id.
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

public final class MyQaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineQaBrowse;

  @NonNull
  public final TextView mineQaComment;

  @NonNull
  public final TextView mineQaContent;

  @NonNull
  public final TextView mineQaDate;

  /**
   * Called only from bind after all four lookups returned views.
   */
  private MyQaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mineQaBrowse,
      @NonNull TextView mineQaComment, @NonNull TextView mineQaContent,
      @NonNull TextView mineQaDate) {
    this.rootView = rootView;
    this.mineQaBrowse = mineQaBrowse;
    this.mineQaComment = mineQaComment;
    this.mineQaContent = mineQaContent;
    this.mineQaDate = mineQaDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to shape the root's layout params while attaching is deferred to
    // addView; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.my_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so an item layout missing both browse and date views reports
    // only mine_qa_browse.
    missingId: {
      id = R.id.mine_qa_browse;
      TextView mineQaBrowse = ViewBindings.findChildViewById(rootView, id);
      if (mineQaBrowse == null) {
        break missingId;
      }

      id = R.id.mine_qa_comment;
      TextView mineQaComment = ViewBindings.findChildViewById(rootView, id);
      if (mineQaComment == null) {
        break missingId;
      }

      id = R.id.mine_qa_content;
      TextView mineQaContent = ViewBindings.findChildViewById(rootView, id);
      if (mineQaContent == null) {
        break missingId;
      }

      // Reached only when the first three views exist; a miss here leaves id as mine_qa_date for
      // the message.
      id = R.id.mine_qa_date;
      TextView mineQaDate = ViewBindings.findChildViewById(rootView, id);
      if (mineQaDate == null) {
        break missingId;
      }

      // Requires the item's root element to be a LinearLayout, or the cast throws.
      return new MyQaItemBinding((LinearLayout) rootView, mineQaBrowse, mineQaComment,
          mineQaContent, mineQaDate);
    }
    // The name of the failed lookup, such as com.velbelix.gjyunyingw:id/mine_qa_date, goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
