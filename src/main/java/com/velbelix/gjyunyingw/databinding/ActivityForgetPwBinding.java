/*
 * Gives typed access to the views of the activity_forget_pw layout, whose root is a LinearLayout,
 * through eleven final fields. A caller either calls inflate, which builds the view tree and hands
 * its root to bind, or calls bind on a tree it already has. bind looks up every required child by
 * id in field order and calls the private constructor only once all of them are found. If a child
 * is missing it throws instead, so a binding that exists never holds a null view.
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

public final class ActivityForgetPwBinding implements ViewBinding {
  /**
   * The layout's top view stays private and is reached only through getRoot. bind casts whatever
   * view it receives to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forgetGraphCode;

  @NonNull
  public final ImageView forgetGraphCodeImg;

  @NonNull
  public final EditText forgetGraphCodeTxt;

  @NonNull
  public final ImageView forgetLoginImg;

  @NonNull
  public final ImageView forgetLoginPasswordImg;

  @NonNull
  public final EditText forgetLoginPasswordTxt;

  @NonNull
  public final ImageView forgetPhoneCodeImg;

  @NonNull
  public final TextView forgetPhoneCodeSend;

  @NonNull
  public final EditText forgetPhoneCodeTxt;

  @NonNull
  public final ImageView forgetPhoneImg;

  @NonNull
  public final EditText forgetPhoneTxt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityForgetPwBinding(@NonNull LinearLayout rootView, @NonNull ImageView forgetGraphCode,
      @NonNull ImageView forgetGraphCodeImg, @NonNull EditText forgetGraphCodeTxt,
      @NonNull ImageView forgetLoginImg, @NonNull ImageView forgetLoginPasswordImg,
      @NonNull EditText forgetLoginPasswordTxt, @NonNull ImageView forgetPhoneCodeImg,
      @NonNull TextView forgetPhoneCodeSend, @NonNull EditText forgetPhoneCodeTxt,
      @NonNull ImageView forgetPhoneImg, @NonNull EditText forgetPhoneTxt) {
    this.rootView = rootView;
    this.forgetGraphCode = forgetGraphCode;
    this.forgetGraphCodeImg = forgetGraphCodeImg;
    this.forgetGraphCodeTxt = forgetGraphCodeTxt;
    this.forgetLoginImg = forgetLoginImg;
    this.forgetLoginPasswordImg = forgetLoginPasswordImg;
    this.forgetLoginPasswordTxt = forgetLoginPasswordTxt;
    this.forgetPhoneCodeImg = forgetPhoneCodeImg;
    this.forgetPhoneCodeSend = forgetPhoneCodeSend;
    this.forgetPhoneCodeTxt = forgetPhoneCodeTxt;
    this.forgetPhoneImg = forgetPhoneImg;
    this.forgetPhoneTxt = forgetPhoneTxt;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout, so the binding and the
   * caller share one view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching. The inflated root then gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityForgetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. The inflater
    // is always told not to attach, and attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.activity_forget_pw, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the lookup that
    // failed. For example, if forget_graph_code and forget_graph_code_img are found but
    // forget_graph_code_txt is not, id ends as R.id.forget_graph_code_txt and the remaining eight
    // children are never searched.
    missingId: {
      id = R.id.forget_graph_code;
      ImageView forgetGraphCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetGraphCode == null) {
        break missingId;
      }

      id = R.id.forget_graph_code_img;
      ImageView forgetGraphCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (forgetGraphCodeImg == null) {
        break missingId;
      }

      id = R.id.forget_graph_code_txt;
      EditText forgetGraphCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (forgetGraphCodeTxt == null) {
        break missingId;
      }

      id = R.id.forget_login_img;
      ImageView forgetLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (forgetLoginImg == null) {
        break missingId;
      }

      id = R.id.forget_login_password_img;
      ImageView forgetLoginPasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (forgetLoginPasswordImg == null) {
        break missingId;
      }

      id = R.id.forget_login_password_txt;
      EditText forgetLoginPasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (forgetLoginPasswordTxt == null) {
        break missingId;
      }

      id = R.id.forget_phone_code_img;
      ImageView forgetPhoneCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhoneCodeImg == null) {
        break missingId;
      }

      id = R.id.forget_phone_code_send;
      TextView forgetPhoneCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhoneCodeSend == null) {
        break missingId;
      }

      id = R.id.forget_phone_code_txt;
      EditText forgetPhoneCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhoneCodeTxt == null) {
        break missingId;
      }

      id = R.id.forget_phone_img;
      ImageView forgetPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhoneImg == null) {
        break missingId;
      }

      id = R.id.forget_phone_txt;
      EditText forgetPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhoneTxt == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the root given to bind is not a LinearLayout.
      return new ActivityForgetPwBinding((LinearLayout) rootView, forgetGraphCode, forgetGraphCodeImg,
          forgetGraphCodeTxt, forgetLoginImg, forgetLoginPasswordImg, forgetLoginPasswordTxt,
          forgetPhoneCodeImg, forgetPhoneCodeSend, forgetPhoneCodeTxt, forgetPhoneImg,
          forgetPhoneTxt);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
