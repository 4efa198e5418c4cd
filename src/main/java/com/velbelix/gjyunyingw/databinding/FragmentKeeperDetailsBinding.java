/*
 * Binds the fragment_keeper_details layout, rooted in a LinearLayout, to a holder with one
 * TextView and one RecyclerView. inflate creates the tree, attaching it only when asked, and then
 * calls bind. bind resolves both children by id. A missing child aborts with a
 * NullPointerException naming it, so a holder with null fields is never returned.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class FragmentKeeperDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keeperPresentation;

  @NonNull
  public final RecyclerView keeperRv;

  private FragmentKeeperDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keeperPresentation, @NonNull RecyclerView keeperRv) {
    this.rootView = rootView;
    this.keeperPresentation = keeperPresentation;
    this.keeperRv = keeperRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeeperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeeperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_keeper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeeperDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // keeper_presentation is checked before keeper_rv, so if both are missing, the message names
      // keeper_presentation.
      id = R.id.keeper_presentation;
      TextView keeperPresentation = ViewBindings.findChildViewById(rootView, id);
      if (keeperPresentation == null) {
        break missingId;
      }

      id = R.id.keeper_rv;
      RecyclerView keeperRv = ViewBindings.findChildViewById(rootView, id);
      if (keeperRv == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new FragmentKeeperDetailsBinding((LinearLayout) rootView, keeperPresentation,
          keeperRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
