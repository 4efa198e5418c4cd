/*
 * Wraps the inflated activity_stage_selection layout so that its LinearLayout root and six child
 * views (four ImageViews and two TextViews) can be reached as typed fields. Callers either use one
 * of the two inflate overloads, which both end in bind, or call bind on a view they already hold.
 * bind resolves every child by id before the object is constructed, so a binding never exists with
 * a missing view. The first absent id stops the process with an exception that names it.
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

public final class ActivityStageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this one is final and assigned only once by the private
   * constructor, so it keeps pointing at the same view for the binding's lifetime.
   */
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView guidanceBy;

  @NonNull
  public final ImageView guidanceHy;

  @NonNull
  public final TextView guidanceLoginText;

  @NonNull
  public final TextView guidanceStageIdentity;

  @NonNull
  public final ImageView guidanceYe;

  private ActivityStageSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull ImageView guidanceBy, @NonNull ImageView guidanceHy,
      @NonNull TextView guidanceLoginText, @NonNull TextView guidanceStageIdentity,
      @NonNull ImageView guidanceYe) {
    // The constructor is private, so the only way in is through bind, which has already checked
    // every argument for null.
    this.rootView = rootView;
    this.goBack = goBack;
    this.guidanceBy = guidanceBy;
    this.guidanceHy = guidanceHy;
    this.guidanceLoginText = guidanceLoginText;
    this.guidanceStageIdentity = guidanceStageIdentity;
    this.guidanceYe = guidanceYe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached, and the layout's root
    // layout attributes are not turned into params for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater does not add the view itself and the
    // explicit addView below attaches it exactly once. Passing the parent still lets the root get
    // layout params suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_stage_selection, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStageSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its id in the shared id variable before searching. When a check breaks
      // out, id still holds the one that was missing. For example, if guidance_hy is absent, the
      // block exits with id equal to R.id.guidance_hy.
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.guidance_by;
      ImageView guidanceBy = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBy == null) {
        break missingId;
      }

      id = R.id.guidance_hy;
      ImageView guidanceHy = ViewBindings.findChildViewById(rootView, id);
      if (guidanceHy == null) {
        break missingId;
      }

      id = R.id.guidance_login_text;
      TextView guidanceLoginText = ViewBindings.findChildViewById(rootView, id);
      if (guidanceLoginText == null) {
        break missingId;
      }

      id = R.id.guidance_stage_identity;
      TextView guidanceStageIdentity = ViewBindings.findChildViewById(rootView, id);
      if (guidanceStageIdentity == null) {
        break missingId;
      }

      id = R.id.guidance_ye;
      ImageView guidanceYe = ViewBindings.findChildViewById(rootView, id);
      if (guidanceYe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityStageSelectionBinding((LinearLayout) rootView, goBack, guidanceBy,
          guidanceHy, guidanceLoginText, guidanceStageIdentity, guidanceYe);
    }
    // Gives a message like "Missing required view with ID: com.velbelix.gjyunyingw:id/go_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labelled block, never after the successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
