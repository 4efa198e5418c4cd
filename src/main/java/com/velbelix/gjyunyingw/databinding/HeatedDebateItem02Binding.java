/*
 * Binds the heated_debate_item_02 layout, exposing its LinearLayout root, three
 * RoundAngleImageViews and three TextViews. inflate builds the tree and passes it to bind. bind
 * looks up home_topics_content, then home_topics_img01 through img03, then title and total, and
 * creates the binding only when all six are found. Otherwise it throws a NullPointerException
 * naming the first id that failed.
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

public final class HeatedDebateItem02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTopicsContent;

  /**
   * The three image fields use the app's RoundAngleImageView type, so each matching view in the
   * layout must be of that type.
   */
  @NonNull
  public final RoundAngleImageView homeTopicsImg01;

  @NonNull
  public final RoundAngleImageView homeTopicsImg02;

  @NonNull
  public final RoundAngleImageView homeTopicsImg03;

  @NonNull
  public final TextView homeTopicsTitle;

  @NonNull
  public final TextView homeTopicsTotal;

  private HeatedDebateItem02Binding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTopicsContent, @NonNull RoundAngleImageView homeTopicsImg01,
      @NonNull RoundAngleImageView homeTopicsImg02, @NonNull RoundAngleImageView homeTopicsImg03,
      @NonNull TextView homeTopicsTitle, @NonNull TextView homeTopicsTotal) {
    this.rootView = rootView;
    this.homeTopicsContent = homeTopicsContent;
    this.homeTopicsImg01 = homeTopicsImg01;
    this.homeTopicsImg02 = homeTopicsImg02;
    this.homeTopicsImg03 = homeTopicsImg03;
    this.homeTopicsTitle = homeTopicsTitle;
    this.homeTopicsTotal = homeTopicsTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatedDebateItem02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatedDebateItem02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.heated_debate_item_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatedDebateItem02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if
    // home_topics_img02 is absent, content and img01 have already been found, img03 and later are
    // never searched, and the message names home_topics_img02.
    missingId: {
      id = R.id.home_topics_content;
      TextView homeTopicsContent = ViewBindings.findChildViewById(rootView, id);
      if (homeTopicsContent == null) {
        break missingId;
      }

      id = R.id.home_topics_img01;
      RoundAngleImageView homeTopicsImg01 = ViewBindings.findChildViewById(rootView, id);
      if (homeTopicsImg01 == null) {
        break missingId;
      }

      // The three image ids are checked one after another, so a layout that holds only some of
      // them fails at the first absent one.
      id = R.id.home_topics_img02;
      RoundAngleImageView homeTopicsImg02 = ViewBindings.findChildViewById(rootView, id);
      if (homeTopicsImg02 == null) {
        break missingId;
      }

      id = R.id.home_topics_img03;
      RoundAngleImageView homeTopicsImg03 = ViewBindings.findChildViewById(rootView, id);
      if (homeTopicsImg03 == null) {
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

      // Reached only after all six lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new HeatedDebateItem02Binding((LinearLayout) rootView, homeTopicsContent,
          homeTopicsImg01, homeTopicsImg02, homeTopicsImg03, homeTopicsTitle, homeTopicsTotal);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never hold
    // a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
