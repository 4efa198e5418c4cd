/*
 * Binds the fragment_articles layout, a SmartRefreshLayout root around a RecyclerView with ID
 * articles_rlv. Either inflate overload ends in bind, which finds articles_rlv among the root's
 * descendants and exposes the root twice, as getRoot and as refreshLayout.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentArticlesBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView articlesRlv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentArticlesBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView articlesRlv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.articlesRlv = articlesRlv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; any attaching is done explicitly afterwards so the
    // method returns the layout root.
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.articles_rlv;
      // If this lookup returns null, the break leaves id at R.id.articles_rlv, and the message
      // ends in id/articles_rlv.
      RecyclerView articlesRlv = ViewBindings.findChildViewById(rootView, id);
      if (articlesRlv == null) {
        break missingId;
      }

      // refreshLayout is the root itself, taken by cast since a child lookup never matches the
      // root; a root that is not a SmartRefreshLayout throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentArticlesBinding((SmartRefreshLayout) rootView, articlesRlv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
