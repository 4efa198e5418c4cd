/*
 * Binds the dialog_loading_spinkit layout, a LinearLayout root holding a name TextView and a
 * SpinKitView, to typed fields. Both inflate overloads end in bind, which finds the two children
 * by ID and throws a NullPointerException naming the first one missing.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.progress.SpinKitView;

public final class DialogLoadingSpinkitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * The view found at spin_kit is cast to this type when assigned in bind, so a different view
   * class at that ID fails with a ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  private DialogLoadingSpinkitBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.name = name;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingSpinkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingSpinkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply layout params even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_loading_spinkit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingSpinkitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if name is found but spin_kit is not, id holds R.id.spin_kit at the break and the
    // message names that resource.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new DialogLoadingSpinkitBinding((LinearLayout) rootView, name, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
