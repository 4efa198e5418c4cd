/*
 * Binds the fragment_joined layout, whose root must be a FrameLayout, to a holder with one
 * required RecyclerView. inflate builds the tree and passes it to bind. bind finds joined_rlv
 * among the root's descendants and throws a NullPointerException with its resource name when it is
 * absent.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class FragmentJoinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView joinedRlv;

  private FragmentJoinedBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView joinedRlv) {
    this.rootView = rootView;
    this.joinedRlv = joinedRlv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.joined_rlv;
      RecyclerView joinedRlv = ViewBindings.findChildViewById(rootView, id);
      if (joinedRlv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a FrameLayout, even if
      // joined_rlv was found.
      return new FragmentJoinedBinding((FrameLayout) rootView, joinedRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
