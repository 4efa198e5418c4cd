/*
 * Binds the activity_information layout, holding a RecyclerView and a SmartRefreshLayout beside
 * the LinearLayout root. inflate creates the view tree and passes it to bind. bind resolves both
 * children and fails fast with the resource name of the first one not found.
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

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView informationRlv;

  /**
   * Found through R.id.refresh_layout, an ID name the other bindings here also use. Each lookup is
   * limited to its own root, so each binding finds its own view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView informationRlv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.informationRlv = informationRlv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; any attachment is done
    // by addView next.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups break to the same error path; id records which one failed.
    missingId: {
      id = R.id.information_rlv;
      RecyclerView informationRlv = ViewBindings.findChildViewById(rootView, id);
      if (informationRlv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Fields are assigned only here, after both lookups succeed, so a returned binding never
      // holds a null view.
      return new ActivityInformationBinding((LinearLayout) rootView, informationRlv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
