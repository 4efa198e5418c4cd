/*
 * Binds the frg_mine_v2 layout, which exposes only its LinearLayout root and no child views. The
 * inflate overloads build the tree and pass it to bind, which only checks and casts the root.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbelix.gjyunyingw.R;

public final class FrgMineV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FrgMineV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. It is added to parent only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frg_mine_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMineV2Binding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding that holds a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrgMineV2Binding((LinearLayout) rootView);
  }
}
