/*
 * Binds the content and title views of knowledge_item_01, both TextViews, to fields of a binding
 * built through inflate or bind. bind checks content before title and throws on the first one
 * missing. Both inflate overloads inflate unattached and defer to bind.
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

public final class KnowledgeItem01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeKnowledgeContent;

  @NonNull
  public final TextView homeKnowledgeTitle;

  private KnowledgeItem01Binding(@NonNull LinearLayout rootView,
      @NonNull TextView homeKnowledgeContent, @NonNull TextView homeKnowledgeTitle) {
    this.rootView = rootView;
    this.homeKnowledgeContent = homeKnowledgeContent;
    this.homeKnowledgeTitle = homeKnowledgeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeItem01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. It is attached on the next line if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.knowledge_item_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeItem01Binding bind(@NonNull View rootView) {
    int id;
    // A missing view exits this block with id still set to its ID, for example
    // home_knowledge_title if only the content view was found. The code after the block turns that
    // ID into the thrown message.
    missingId: {
      id = R.id.home_knowledge_content;
      TextView homeKnowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeKnowledgeContent == null) {
        break missingId;
      }

      id = R.id.home_knowledge_title;
      TextView homeKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeKnowledgeTitle == null) {
        break missingId;
      }

      return new KnowledgeItem01Binding((LinearLayout) rootView, homeKnowledgeContent,
          homeKnowledgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
