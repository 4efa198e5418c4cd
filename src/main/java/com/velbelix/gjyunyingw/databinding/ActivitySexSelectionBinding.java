/*
 * Holds references to the activity_sex_selection layout's LinearLayout root and four children:
 * three ImageViews and one TextView. inflate builds the tree from the layout resource and passes
 * its root to bind, and bind can also take a tree that already exists. bind checks the four ids in
 * order and throws on the first one it cannot find.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivitySexSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView guidanceFather;

  @NonNull
  public final TextView guidanceLoginText;

  @NonNull
  public final ImageView guidanceMother;

  private ActivitySexSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull ImageView guidanceFather, @NonNull TextView guidanceLoginText,
      @NonNull ImageView guidanceMother) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.guidanceFather = guidanceFather;
    this.guidanceLoginText = guidanceLoginText;
    this.guidanceMother = guidanceMother;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_sex_selection, parent, false);
    // A null parent with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block; id then holds the failed id, which the code after
    // the block reports.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.guidance_father;
      ImageView guidanceFather = ViewBindings.findChildViewById(rootView, id);
      if (guidanceFather == null) {
        break missingId;
      }

      id = R.id.guidance_login_text;
      TextView guidanceLoginText = ViewBindings.findChildViewById(rootView, id);
      if (guidanceLoginText == null) {
        break missingId;
      }

      // Checked last; a missing guidance_mother is reported only if the three views before it were
      // found.
      id = R.id.guidance_mother;
      ImageView guidanceMother = ViewBindings.findChildViewById(rootView, id);
      if (guidanceMother == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found.
      return new ActivitySexSelectionBinding((LinearLayout) rootView, goBack, guidanceFather,
          guidanceLoginText, guidanceMother);
    }
    // Reports the first missing view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
