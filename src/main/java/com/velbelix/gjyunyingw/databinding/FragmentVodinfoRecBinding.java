/*
 * Binds fragment_vodinfo_rec, whose SmartRefreshLayout root wraps a required RecyclerView with ID
 * vod_recommend_rlv. bind casts the root, looks the list up, and throws naming vod_recommend_rlv
 * if it is absent. The inflate overloads build the tree and forward it to bind.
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

public final class FragmentVodinfoRecBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as the root; it comes from the cast in bind, not from a lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView vodRecommendRlv;

  private FragmentVodinfoRecBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView vodRecommendRlv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.vodRecommendRlv = vodRecommendRlv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodinfoRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodinfoRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned and bound; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_vodinfo_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodinfoRecBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type throws ClassCastException
      // before the list is searched for.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.vod_recommend_rlv;
      RecyclerView vodRecommendRlv = ViewBindings.findChildViewById(rootView, id);
      if (vodRecommendRlv == null) {
        break missingId;
      }

      return new FragmentVodinfoRecBinding((SmartRefreshLayout) rootView, refreshLayout,
          vodRecommendRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
