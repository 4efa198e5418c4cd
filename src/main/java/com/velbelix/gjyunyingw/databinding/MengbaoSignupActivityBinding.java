/*
 * Gives typed access to the views of a sign-up screen layout. inflate builds the tree and hands it
 * to bind. bind looks up nine children by id and returns a binding only when all of them exist;
 * otherwise it throws, naming the first id it failed to find.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class MengbaoSignupActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final EditText addressLine2;

  /**
   * Declared as TextView rather than Button, so any TextView subclass placed under this id in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView btnUpload;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final TextView uploadMark;

  /**
   * Reached only through bind, after every lookup has returned a view, so no argument here can be
   * null.
   */
  private MengbaoSignupActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressLine1, @NonNull EditText addressLine2, @NonNull TextView btnGetCode,
      @NonNull TextView btnSubmit, @NonNull ImageView btnUpload, @NonNull EditText codeText,
      @NonNull EditText nickname, @NonNull EditText phoneText, @NonNull TextView uploadMark) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.btnUpload = btnUpload;
    this.codeText = codeText;
    this.nickname = nickname;
    this.phoneText = phoneText;
    this.uploadMark = uploadMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MengbaoSignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent: the returned root is detached, and the caller
    // must add it to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MengbaoSignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.mengbao_signup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MengbaoSignupActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null, so later ids are never searched once
    // one is missing.
    missingId: {
      id = R.id.addressLine1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressLine2;
      EditText addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // For example, if the first four ids resolve but btnUpload does not, id is btnUpload at the
      // break, and the message below reports that id.
      id = R.id.btnUpload;
      ImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.codeText;
      EditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phoneText;
      EditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.uploadMark;
      TextView uploadMark = ViewBindings.findChildViewById(rootView, id);
      if (uploadMark == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that the layout's top element is one; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new MengbaoSignupActivityBinding((LinearLayout) rootView, addressLine1, addressLine2,
          btnGetCode, btnSubmit, btnUpload, codeText, nickname, phoneText, uploadMark);
    }
    // getResourceName turns the int id into its full resource name, so the exception text is
    // readable, ending in id/phoneText when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
