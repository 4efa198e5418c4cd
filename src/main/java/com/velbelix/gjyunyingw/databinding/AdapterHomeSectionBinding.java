/*
 * Binds the adapter_home_section layout, a LinearLayout holding two ImageViews and a TextView, to
 * an object exposing those views as non-null public fields. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both paths run
 * the same ordered lookup of arrow, sectionIcon and sectionName.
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

public final class AdapterHomeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView sectionName;

  private AdapterHomeSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView sectionIcon, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.sectionIcon = sectionIcon;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root's layout_ attributes are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_section, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeSectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.sectionIcon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so each field is non-null. The cast
      // requires the layout root to be a LinearLayout.
      return new AdapterHomeSectionBinding((LinearLayout) rootView, arrow, sectionIcon,
          sectionName);
    }
    // id names the first lookup that failed, so a root lacking only sectionName reports
    // R.id.sectionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
