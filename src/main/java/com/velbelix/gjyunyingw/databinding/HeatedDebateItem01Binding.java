/*
 * Binds the heated_debate_item_01 layout, exposing its LinearLayout root, one RoundAngleImageView
 * and two TextViews. inflate builds the tree and passes it to bind. bind looks up
 * home_topics_img01, home_topics_title and home_topics_total in that order, and creates the
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * first id that failed.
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

public final class HeatedDebateItem01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own RoundAngleImageView type, so the view under home_topics_img01 must
   * be of that type for the typed lookup in bind to assign to it.
   */
  @NonNull
  public final RoundAngleImageView homeTopicsImg01;

  @NonNull
  public final TextView homeTopicsTitle;

  @NonNull
  public final TextView homeTopicsTotal;

  private HeatedDebateItem01Binding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView homeTopicsImg01, @NonNull TextView homeTopicsTitle,
      @NonNull TextView homeTopicsTotal) {
    this.rootView = rootView;
    this.homeTopicsImg01 = homeTopicsImg01;
    this.homeTopicsTitle = homeTopicsTitle;
    this.homeTopicsTotal = homeTopicsTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatedDebateItem01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatedDebateItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.heated_debate_item_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatedDebateItem01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order decides the report: if both home_topics_title and home_topics_total were absent, the
    // search stops at title, which is checked first, and only that id appears in the message.
    missingId: {
      id = R.id.home_topics_img01;
      RoundAngleImageView homeTopicsImg01 = ViewBindings.findChildViewById(rootView, id);
      if (homeTopicsImg01 == null) {
        break missingId;
      }

      id = R.id.home_topics_title;
      TextView homeTopicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTopicsTitle == null) {
        break missingId;
      }

      id = R.id.home_topics_total;
      TextView homeTopicsTotal = ViewBindings.findChildViewById(rootView, id);
      if (homeTopicsTotal == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new HeatedDebateItem01Binding((LinearLayout) rootView, homeTopicsImg01,
          homeTopicsTitle, homeTopicsTotal);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
