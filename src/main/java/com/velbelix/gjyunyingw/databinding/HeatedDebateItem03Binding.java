/*
 * Binds the heated_debate_item_03 layout, exposing its LinearLayout root and three TextViews, with
 * no image views. inflate builds the tree and passes it to bind. bind looks up
 * home_topics_content, home_topics_title and home_topics_total in that order, and creates the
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

public final class HeatedDebateItem03Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTopicsContent;

  @NonNull
  public final TextView homeTopicsTitle;

  @NonNull
  public final TextView homeTopicsTotal;

  private HeatedDebateItem03Binding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTopicsContent, @NonNull TextView homeTopicsTitle,
      @NonNull TextView homeTopicsTotal) {
    this.rootView = rootView;
    this.homeTopicsContent = homeTopicsContent;
    this.homeTopicsTitle = homeTopicsTitle;
    this.homeTopicsTotal = homeTopicsTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatedDebateItem03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatedDebateItem03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.heated_debate_item_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatedDebateItem03Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order decides the report: if home_topics_content and home_topics_total were both absent, the
    // search stops at content, which is checked first, and only that id is named.
    missingId: {
      id = R.id.home_topics_content;
      TextView homeTopicsContent = ViewBindings.findChildViewById(rootView, id);
      if (homeTopicsContent == null) {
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
      return new HeatedDebateItem03Binding((LinearLayout) rootView, homeTopicsContent,
          homeTopicsTitle, homeTopicsTotal);
    }
    // Resolves the failed id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
