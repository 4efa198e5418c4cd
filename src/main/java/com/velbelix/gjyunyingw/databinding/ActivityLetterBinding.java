/*
 * Binds the activity_letter layout: a RecyclerView and a SmartRefreshLayout under a LinearLayout
 * root. Callers use inflate, or bind on an existing view, and get final non-null references. bind
 * checks letter_rlv before refresh_layout and throws a NullPointerException naming the first ID
 * that is missing.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView letterRlv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityLetterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView letterRlv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.letterRlv = letterRlv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path can name it.
      id = R.id.letter_rlv;
      RecyclerView letterRlv = ViewBindings.findChildViewById(rootView, id);
      if (letterRlv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException instead
      // of the missing-view error.
      return new ActivityLetterBinding((LinearLayout) rootView, letterRlv, refreshLayout);
    }
    // Reached only by a break. Example: if the list is absent, getResourceName turns
    // R.id.letter_rlv back into a name ending in ":id/letter_rlv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
