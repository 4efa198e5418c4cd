/*
 * Binds the fragment_discover layout to typed fields: a LinearLayout root, one ImageView and six
 * LinearLayout children. Callers either call inflate, which builds the view tree from the layout
 * and then hands it to bind, or call bind directly on a tree they already hold. bind resolves
 * every child by id in a fixed order and constructs the binding only once all seven are present,
 * so a constructed instance never holds a null field. getRoot returns the same root view that was
 * passed to bind.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discoverQa;

  @NonNull
  public final LinearLayout toolsEdd;

  @NonNull
  public final LinearLayout toolsHeightWeight;

  @NonNull
  public final LinearLayout toolsOvulation;

  @NonNull
  public final LinearLayout toolsPeriod;

  @NonNull
  public final LinearLayout toolsTable;

  @NonNull
  public final LinearLayout toolsVaccination;

  /**
   * Private so that instances come only from bind, which has already found each argument in the
   * tree.
   */
  private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView discoverQa,
      @NonNull LinearLayout toolsEdd, @NonNull LinearLayout toolsHeightWeight,
      @NonNull LinearLayout toolsOvulation, @NonNull LinearLayout toolsPeriod,
      @NonNull LinearLayout toolsTable, @NonNull LinearLayout toolsVaccination) {
    this.rootView = rootView;
    this.discoverQa = discoverQa;
    this.toolsEdd = toolsEdd;
    this.toolsHeightWeight = toolsHeightWeight;
    this.toolsOvulation = toolsOvulation;
    this.toolsPeriod = toolsPeriod;
    this.toolsTable = toolsTable;
    this.toolsVaccination = toolsVaccination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is inflated without layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attach is false
    // so inflate returns the root itself rather than the parent; attaching is then done by hand
    // below. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error below
    // with id still holding the lookup that failed, so only the first missing view in this order
    // is reported and later ids are never checked.
    missingId: {
      id = R.id.discover_qa;
      ImageView discoverQa = ViewBindings.findChildViewById(rootView, id);
      if (discoverQa == null) {
        break missingId;
      }

      id = R.id.tools_edd;
      LinearLayout toolsEdd = ViewBindings.findChildViewById(rootView, id);
      if (toolsEdd == null) {
        break missingId;
      }

      id = R.id.tools_height_weight;
      LinearLayout toolsHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (toolsHeightWeight == null) {
        break missingId;
      }

      id = R.id.tools_ovulation;
      LinearLayout toolsOvulation = ViewBindings.findChildViewById(rootView, id);
      if (toolsOvulation == null) {
        break missingId;
      }

      id = R.id.tools_period;
      LinearLayout toolsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (toolsPeriod == null) {
        break missingId;
      }

      id = R.id.tools_table;
      LinearLayout toolsTable = ViewBindings.findChildViewById(rootView, id);
      if (toolsTable == null) {
        break missingId;
      }

      id = R.id.tools_vaccination;
      LinearLayout toolsVaccination = ViewBindings.findChildViewById(rootView, id);
      if (toolsVaccination == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type throws
      // ClassCastException here, even after all child lookups succeeded.
      return new FragmentDiscoverBinding((LinearLayout) rootView, discoverQa, toolsEdd,
          toolsHeightWeight, toolsOvulation, toolsPeriod, toolsTable, toolsVaccination);
    }
    // For example, if tools_edd is absent, id equals R.id.tools_edd and the message ends with a
    // name of the form package:id/tools_edd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
