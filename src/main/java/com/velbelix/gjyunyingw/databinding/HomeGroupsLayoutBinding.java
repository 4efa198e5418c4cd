/*
 * Binds the home_groups_layout view tree: a RecyclerView, two ImageViews and a TextView, all held
 * as final public fields under a LinearLayout root. Callers inflate it, optionally attaching it to
 * a parent, and then read the fields. bind is the single place where ids are resolved, and it
 * either returns a fully populated instance or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

@SuppressWarnings("ALL")
public final class HomeGroupsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeGroupsRlv;

  @NonNull
  public final ImageView homeTitleImage;

  @NonNull
  public final ImageView homeTitleMore;

  @NonNull
  public final TextView homeTitleText;

  private HomeGroupsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeGroupsRlv, @NonNull ImageView homeTitleImage,
      @NonNull ImageView homeTitleMore, @NonNull TextView homeTitleText) {
    this.rootView = rootView;
    this.homeGroupsRlv = homeGroupsRlv;
    this.homeTitleImage = homeTitleImage;
    this.homeTitleMore = homeTitleMore;
    this.homeTitleText = homeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is inflated without layout
    // params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_groups_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGroupsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_groups_rlv;
      RecyclerView homeGroupsRlv = ViewBindings.findChildViewById(rootView, id);
      if (homeGroupsRlv == null) {
        break missingId;
      }

      id = R.id.home_title_image;
      ImageView homeTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleImage == null) {
        break missingId;
      }

      id = R.id.home_title_more;
      ImageView homeTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleMore == null) {
        break missingId;
      }

      id = R.id.home_title_text;
      // The generic lookup result is cast to TextView on assignment, so a view with this id but
      // another type raises ClassCastException instead of taking the missing-id branch.
      TextView homeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleText == null) {
        break missingId;
      }

      return new HomeGroupsLayoutBinding((LinearLayout) rootView, homeGroupsRlv, homeTitleImage,
          homeTitleMore, homeTitleText);
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
