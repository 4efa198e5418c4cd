/*
 * Binds the frg_vodlist layout: a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree and delegates to bind, which looks up both children in
 * turn and constructs the holder only when both exist.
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

public final class FrgVodlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Pull-to-refresh container from the SmartRefresh library, found by the refresh_layout id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView vodRlv;

  private FrgVodlistBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView vodRlv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.vodRlv = vodRlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgVodlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgVodlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. The root is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frg_vodlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgVodlistBinding bind(@NonNull View rootView) {
    // A missing child breaks out to report its resource name.
    int id;
    // Children are checked in order, refresh_layout first and then vod_rlv. id is updated before
    // each lookup, so the error names the first child that is absent; if both are missing, the
    // message names refresh_layout.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vod_rlv;
      RecyclerView vodRlv = ViewBindings.findChildViewById(rootView, id);
      if (vodRlv == null) {
        break missingId;
      }

      return new FrgVodlistBinding((LinearLayout) rootView, refreshLayout, vodRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
