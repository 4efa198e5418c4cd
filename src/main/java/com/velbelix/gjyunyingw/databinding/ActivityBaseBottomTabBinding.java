/*
 * Binds the activity_base_bottom_tab layout, whose root is a DrawerLayout holding a BottomTabView
 * and a FrameLayout. inflate builds the tree and bind checks the two child ids, throwing on the
 * first one that is absent.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.BottomTabView;

public final class ActivityBaseBottomTabBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomTabView bottomTabView;

  /**
   * The same object as rootView: the root itself serves as the drawer, so no lookup is made for
   * it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  private ActivityBaseBottomTabBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomTabView bottomTabView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.bottomTabView = bottomTabView;
    this.drawerLayout = drawerLayout;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters; attaching is done by the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBottomTabBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checked before the drawer cast, so a missing bottomTabView is reported even when the root
      // is not a DrawerLayout.
      id = R.id.bottomTabView;
      BottomTabView bottomTabView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a DrawerLayout; nothing catches it,
      // so the missing-id path does not cover this case.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      return new ActivityBaseBottomTabBinding((DrawerLayout) rootView, bottomTabView, drawerLayout,
          fragmentLayout);
    }
    // id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
