/*
 * Binds the fragment_homemaking layout, a LinearLayout root with one RecyclerView child, to typed
 * fields. inflate builds the tree and passes it to bind. bind returns a binding only if
 * homemaking_recycler is found, and otherwise throws naming that id.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class FragmentHomemakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homemakingRecycler;

  private FragmentHomemakingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homemakingRecycler) {
    this.rootView = rootView;
    this.homemakingRecycler = homemakingRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomemakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomemakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the inflated root itself is
    // returned and attached by hand only on request.
    View root = inflater.inflate(R.layout.fragment_homemaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomemakingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homemaking_recycler;
      RecyclerView homemakingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homemakingRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with a different root type fails here with
      // ClassCastException even though the recycler was found.
      return new FragmentHomemakingBinding((LinearLayout) rootView, homemakingRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
