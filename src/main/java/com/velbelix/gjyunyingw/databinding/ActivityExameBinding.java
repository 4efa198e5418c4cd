/*
 * Gives typed access to the activity_exame layout: an inflate overload builds the tree, and bind
 * finds its single required child, a RecyclerView with ID data_rlv, keeping it and the
 * LinearLayout root in final fields.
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

public final class ActivityExameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRlv;

  /**
   * Private; bind calls it only with a non-null dataRlv.
   */
  private ActivityExameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataRlv) {
    this.rootView = rootView;
    this.dataRlv = dataRlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_exame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.data_rlv;
      RecyclerView dataRlv = ViewBindings.findChildViewById(rootView, id);
      if (dataRlv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityExameBinding((LinearLayout) rootView, dataRlv);
    }
    // Reachable only when data_rlv was not found, so the message always names data_rlv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
