/*
 * Provides typed access to the content text, rounded image and title text of knowledge_item_03,
 * found under the kl-prefixed IDs. inflate produces the view and hands it to bind. bind can also
 * be called on a view inflated elsewhere, and it throws naming the first of kl_content, kl_image
 * and kl_title that it cannot find.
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

public final class KnowledgeItem03Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView klContent;

  @NonNull
  public final RoundAngleImageView klImage;

  @NonNull
  public final TextView klTitle;

  private KnowledgeItem03Binding(@NonNull LinearLayout rootView, @NonNull TextView klContent,
      @NonNull RoundAngleImageView klImage, @NonNull TextView klTitle) {
    this.rootView = rootView;
    this.klContent = klContent;
    this.klImage = klImage;
    this.klTitle = klTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeItem03Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeItem03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.knowledge_item_03, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeItem03Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id set to that lookup's ID. For example, it
    // reports kl_image if the content view exists but the image does not.
    missingId: {
      id = R.id.kl_content;
      TextView klContent = ViewBindings.findChildViewById(rootView, id);
      if (klContent == null) {
        break missingId;
      }

      id = R.id.kl_image;
      RoundAngleImageView klImage = ViewBindings.findChildViewById(rootView, id);
      if (klImage == null) {
        break missingId;
      }

      id = R.id.kl_title;
      TextView klTitle = ViewBindings.findChildViewById(rootView, id);
      if (klTitle == null) {
        break missingId;
      }

      return new KnowledgeItem03Binding((LinearLayout) rootView, klContent, klImage, klTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
