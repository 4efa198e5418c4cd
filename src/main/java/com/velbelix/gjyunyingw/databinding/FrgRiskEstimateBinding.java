/*
 * Binds the frg_risk_estimate layout: a LinearLayout root containing an EpoxyRecyclerView under
 * the riskRecycler id. inflate creates the tree and delegates to bind, which must find that child
 * before it builds the holder. A missing child ends in a NullPointerException naming the resource.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velbelix.gjyunyingw.R;

public final class FrgRiskEstimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the Epoxy library's EpoxyRecyclerView type, so the view with the riskRecycler id must
   * be that class or a subclass.
   */
  @NonNull
  public final EpoxyRecyclerView riskRecycler;

  private FrgRiskEstimateBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView riskRecycler) {
    this.rootView = rootView;
    this.riskRecycler = riskRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRiskEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgRiskEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attachment happens on the next lines and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_risk_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgRiskEstimateBinding bind(@NonNull View rootView) {
    // A missing child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.riskRecycler;
      EpoxyRecyclerView riskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (riskRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new FrgRiskEstimateBinding((LinearLayout) rootView, riskRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
