/*
 * Binds the curriculum_item layout, a LinearLayout with curriculumName, curriculumScore and
 * curriculumTime TextViews, to an object exposing them as public fields. inflate builds the view
 * tree and hands it to bind. bind finds the three children in that order and throws on the first
 * absent one.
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

public final class CurriculumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curriculumName;

  @NonNull
  public final TextView curriculumScore;

  @NonNull
  public final TextView curriculumTime;

  private CurriculumItemBinding(@NonNull LinearLayout rootView, @NonNull TextView curriculumName,
      @NonNull TextView curriculumScore, @NonNull TextView curriculumTime) {
    this.rootView = rootView;
    this.curriculumName = curriculumName;
    this.curriculumScore = curriculumScore;
    this.curriculumTime = curriculumTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurriculumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached, with its layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurriculumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.curriculum_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise this line throws
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurriculumItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.curriculum_name;
      TextView curriculumName = ViewBindings.findChildViewById(rootView, id);
      if (curriculumName == null) {
        break missingId;
      }

      id = R.id.curriculum_score;
      TextView curriculumScore = ViewBindings.findChildViewById(rootView, id);
      if (curriculumScore == null) {
        break missingId;
      }

      id = R.id.curriculum_time;
      TextView curriculumTime = ViewBindings.findChildViewById(rootView, id);
      if (curriculumTime == null) {
        break missingId;
      }

      // Every view passed to the constructor was checked non-null above. The constructor stores
      // these references as they are.
      return new CurriculumItemBinding((LinearLayout) rootView, curriculumName, curriculumScore,
          curriculumTime);
    }
    // If curriculum_name exists but curriculum_score does not, the break leaves id at
    // R.id.curriculum_score, and the message names it even when curriculum_time is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
