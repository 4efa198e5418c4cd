/*
 * Gives typed access to the act_mall layout: inflate builds the tree and passes it to bind, which
 * requires the agent_view FrameLayout and stores it with the LinearLayout root.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container found by agent_view; it is non-null in every binding that bind returns.
   */
  @NonNull
  public final FrameLayout agentView;

  private ActMallBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout agentView) {
    this.rootView = rootView;
    this.agentView = agentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent for layout params without attaching. The following addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMallBinding bind(@NonNull View rootView) {
    FrameLayout agentView = ViewBindings.findChildViewById(rootView, R.id.agent_view);
    // Fails fast with the ID's resource name instead of storing null.
    if (agentView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.agent_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or the cast throws.
    return new ActMallBinding((LinearLayout) rootView, agentView);
  }
}
