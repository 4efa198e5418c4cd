/*
 * Binds the fragment_order layout, whose root must be a SmartRefreshLayout, to a holder with one
 * required RecyclerView. The root is stored both privately and as refreshLayout. inflate creates
 * the tree and calls bind. bind locates order_rlv and throws a NullPointerException naming it if
 * it is absent.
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

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView orderRlv;

  /**
   * Refers to the very view returned by getRoot; bind assigns it by casting the root rather than
   * searching by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentOrderBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView orderRlv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.orderRlv = orderRlv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes layout params. Passing a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.order_rlv;
      RecyclerView orderRlv = ViewBindings.findChildViewById(rootView, id);
      if (orderRlv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a SmartRefreshLayout, even
      // when order_rlv was found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentOrderBinding((SmartRefreshLayout) rootView, orderRlv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
