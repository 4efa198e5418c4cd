/*
 * Binds the activity_vodlist layout. inflate builds the view tree from that resource, and bind
 * looks up its SmartRefreshLayout and RecyclerView by id. The result is a binding whose
 * LinearLayout root and two child fields are all non-null. A missing id stops bind with a
 * NullPointerException that names it, and refresh_layout is checked before vod_rlv.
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

public final class ActivityVodlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  
  @NonNull
  public final RecyclerView vodRlv;
  
  private ActivityVodlistBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVodlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only lends layout params; attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vodlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodlistBinding bind(@NonNull View rootView) {
    // 遇到第一个缺失的必需视图时跳出, 并报告其ID.
    int id;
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

      // The root cast makes a non-LinearLayout root fail with ClassCastException even when both
      // children were found.
      return new ActivityVodlistBinding((LinearLayout) rootView, refreshLayout, vodRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
