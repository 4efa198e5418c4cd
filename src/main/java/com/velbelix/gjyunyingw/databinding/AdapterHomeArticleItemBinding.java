/*
 * Binds the adapter_home_article_item layout to an object whose public final fields hold its
 * LinearLayout root and four child views, so callers look each view up only once. Both inflate
 * overloads end in bind, which searches for the children in a fixed order and either builds the
 * object or throws naming the first absent ID. A root that is not a LinearLayout, or a child whose
 * type differs from its field, fails with ClassCastException instead.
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

public final class AdapterHomeArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleTime;

  @NonNull
  public final RoundAngleImageView homeKnowledgeImage;

  @NonNull
  public final TextView homeKnowledgeTitle;

  @NonNull
  public final TextView readCount;

  private AdapterHomeArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTime, @NonNull RoundAngleImageView homeKnowledgeImage,
      @NonNull TextView homeKnowledgeTitle, @NonNull TextView readCount) {
    this.rootView = rootView;
    this.articleTime = articleTime;
    this.homeKnowledgeImage = homeKnowledgeImage;
    this.homeKnowledgeTitle = homeKnowledgeTitle;
    this.readCount = readCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so it always returns the layout's own root.
    // The parent only lends layout parameters, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.adapter_home_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeArticleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.articleTime;
      TextView articleTime = ViewBindings.findChildViewById(rootView, id);
      if (articleTime == null) {
        break missingId;
      }

      id = R.id.home_knowledge_image;
      // findChildViewById is generic, so a view with this ID but of another type fails the
      // implicit cast on this line rather than yielding null.
      RoundAngleImageView homeKnowledgeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeKnowledgeImage == null) {
        break missingId;
      }

      id = R.id.home_knowledge_title;
      TextView homeKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.read_count;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      return new AdapterHomeArticleItemBinding((LinearLayout) rootView, articleTime,
          homeKnowledgeImage, homeKnowledgeTitle, readCount);
    }
    // Reached only through a break. For example, if articleTime and homeKnowledgeImage are found
    // but home_knowledge_title is not, id still holds R.id.home_knowledge_title, and the message
    // ends with its name in package:id/home_knowledge_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
