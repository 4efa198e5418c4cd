/*
 * Exposes the content text, rounded image and title text of knowledge_item_02 as final fields. It
 * looks up content and title under the same ID names as KnowledgeItem01Binding, plus an image, but
 * inflates its own layout. Callers obtain it through inflate, which inflates the layout and passes
 * the root on, or through bind, which checks each child and throws on the first missing one.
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

public final class KnowledgeItem02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeKnowledgeContent;

  @NonNull
  public final RoundAngleImageView homeKnowledgeImage;

  @NonNull
  public final TextView homeKnowledgeTitle;

  private KnowledgeItem02Binding(@NonNull LinearLayout rootView,
      @NonNull TextView homeKnowledgeContent, @NonNull RoundAngleImageView homeKnowledgeImage,
      @NonNull TextView homeKnowledgeTitle) {
    this.rootView = rootView;
    this.homeKnowledgeContent = homeKnowledgeContent;
    this.homeKnowledgeImage = homeKnowledgeImage;
    this.homeKnowledgeTitle = homeKnowledgeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeItem02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeItem02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item view itself; bind must receive
    // that view, not the parent.
    View root = inflater.inflate(R.layout.knowledge_item_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeItem02Binding bind(@NonNull View rootView) {
    int id;
    // The checks run content, image, title, so a layout missing both image and title reports
    // home_knowledge_image.
    missingId: {
      id = R.id.home_knowledge_content;
      TextView homeKnowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeKnowledgeContent == null) {
        break missingId;
      }

      id = R.id.home_knowledge_image;
      RoundAngleImageView homeKnowledgeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeKnowledgeImage == null) {
        break missingId;
      }

      id = R.id.home_knowledge_title;
      TextView homeKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeKnowledgeTitle == null) {
        break missingId;
      }

      // Built only after all three lookups returned non-null. The root is cast to LinearLayout, so
      // another root type throws ClassCastException.
      return new KnowledgeItem02Binding((LinearLayout) rootView, homeKnowledgeContent,
          homeKnowledgeImage, homeKnowledgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
