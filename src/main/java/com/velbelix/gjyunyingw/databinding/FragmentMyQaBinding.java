/*
 * Binds the fragment_my_qa layout, whose root must be a SmartRefreshLayout, to a holder with one
 * required RecyclerView. The root appears twice: through getRoot and as refreshLayout. inflate
 * builds the tree and calls bind. bind finds my_qa_rlv and throws a NullPointerException carrying
 * its resource name when it is absent.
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

public final class FragmentMyQaBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView myQaRlv;

  /**
   * The same object as the private rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyQaBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView myQaRlv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.myQaRlv = myQaRlv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_qa_rlv;
      RecyclerView myQaRlv = ViewBindings.findChildViewById(rootView, id);
      if (myQaRlv == null) {
        break missingId;
      }

      // The root is cast twice, once for this field and once for rootView. A root of any other
      // class throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentMyQaBinding((SmartRefreshLayout) rootView, myQaRlv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
