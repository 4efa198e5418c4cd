/*
 * Gives typed access to the act_baoxiankefu layout: inflate builds the tree and hands it to bind.
 * bind resolves three LinearLayout children (btn_im, btn_phone, btn_phone1) in that order and
 * stores them with the LinearLayout root. Any failed lookup stops the chain and throws.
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

import com.velbelix.gjyunyingw.R;

public final class ActBaoxiankefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnIm;

  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final LinearLayout btnPhone1;

  private ActBaoxiankefuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnIm,
      @NonNull LinearLayout btnPhone, @NonNull LinearLayout btnPhone1) {
    this.rootView = rootView;
    this.btnIm = btnIm;
    this.btnPhone = btnPhone;
    this.btnPhone1 = btnPhone1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaoxiankefuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaoxiankefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_baoxiankefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaoxiankefuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each lookup records its ID in id before searching, and break jumps past the constructor
    // call, so only the first missing view is reported. For example, if btn_phone is absent,
    // btn_phone1 is never looked up.
    missingId: {
      id = R.id.btn_im;
      LinearLayout btnIm = ViewBindings.findChildViewById(rootView, id);
      if (btnIm == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      LinearLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_phone1;
      LinearLayout btnPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone1 == null) {
        break missingId;
      }

      return new ActBaoxiankefuBinding((LinearLayout) rootView, btnIm, btnPhone, btnPhone1);
    }
    // Reached only through a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
