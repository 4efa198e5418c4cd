/*
 * Holds typed references to the views of the activity_register layout, so callers skip repeated id
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind finds each required view
 * by id under that root and only then calls the private constructor, so every public field is
 * non-null in any instance. The root must be a LinearLayout, and all fields are final and set
 * once.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose LinearLayout return type narrows the View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final ImageView registerGraphCode;

  @NonNull
  public final ImageView registerGraphCodeImg;

  @NonNull
  public final EditText registerGraphCodeTxt;

  @NonNull
  public final FrameLayout registerLayout;

  @NonNull
  public final ImageView registerLoginImg;

  @NonNull
  public final ImageView registerLoginPasswordImg;

  @NonNull
  public final EditText registerLoginPasswordTxt;

  @NonNull
  public final TextView registerOwnLogin;

  @NonNull
  public final LinearLayout registerOwnUser;

  @NonNull
  public final ImageView registerPhoneCodeImg;

  @NonNull
  public final TextView registerPhoneCodeSend;

  @NonNull
  public final EditText registerPhoneCodeTxt;

  @NonNull
  public final ImageView registerPhoneImg;

  @NonNull
  public final EditText registerPhoneTxt;

  @NonNull
  public final ImageView registerUserImg;

  @NonNull
  public final EditText registerUserTxt;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView privacy,
      @NonNull CheckBox privacyCheckbox, @NonNull ImageView registerGraphCode,
      @NonNull ImageView registerGraphCodeImg, @NonNull EditText registerGraphCodeTxt,
      @NonNull FrameLayout registerLayout, @NonNull ImageView registerLoginImg,
      @NonNull ImageView registerLoginPasswordImg, @NonNull EditText registerLoginPasswordTxt,
      @NonNull TextView registerOwnLogin, @NonNull LinearLayout registerOwnUser,
      @NonNull ImageView registerPhoneCodeImg, @NonNull TextView registerPhoneCodeSend,
      @NonNull EditText registerPhoneCodeTxt, @NonNull ImageView registerPhoneImg,
      @NonNull EditText registerPhoneTxt, @NonNull ImageView registerUserImg,
      @NonNull EditText registerUserTxt) {
    this.rootView = rootView;
    this.privacy = privacy;
    this.privacyCheckbox = privacyCheckbox;
    this.registerGraphCode = registerGraphCode;
    this.registerGraphCodeImg = registerGraphCodeImg;
    this.registerGraphCodeTxt = registerGraphCodeTxt;
    this.registerLayout = registerLayout;
    this.registerLoginImg = registerLoginImg;
    this.registerLoginPasswordImg = registerLoginPasswordImg;
    this.registerLoginPasswordTxt = registerLoginPasswordTxt;
    this.registerOwnLogin = registerOwnLogin;
    this.registerOwnUser = registerOwnUser;
    this.registerPhoneCodeImg = registerPhoneCodeImg;
    this.registerPhoneCodeSend = registerPhoneCodeSend;
    this.registerPhoneCodeTxt = registerPhoneCodeTxt;
    this.registerPhoneImg = registerPhoneImg;
    this.registerPhoneTxt = registerPhoneTxt;
    this.registerUserImg = registerUserImg;
    this.registerUserTxt = registerUserTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: the parent is null and attachToParent is false, so the addView
   * branch below never runs. With no parent the inflater cannot build layout params for the root,
   * so its layout_ attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent yet still return the inflated root itself, which bind needs; attaching to
    // parent is done separately below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order below, each storing its id in id first. The first null result
    // breaks out of this labeled block, so id names that missing view and the later lookups are
    // skipped. For example, if privacy is found but privacyCheckbox is not, id holds
    // R.id.privacyCheckbox when the exception is built.
    missingId: {
      id = R.id.privacy;
      // findChildViewById looks for a descendant of rootView with this id and returns null when
      // none matches, which is what the break below relies on.
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // This id is spelled in camel case while the others use underscores; either way the local
      // and field name come out as privacyCheckbox.
      id = R.id.privacyCheckbox;
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.register_graph_code;
      ImageView registerGraphCode = ViewBindings.findChildViewById(rootView, id);
      if (registerGraphCode == null) {
        break missingId;
      }

      id = R.id.register_graph_code_img;
      ImageView registerGraphCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (registerGraphCodeImg == null) {
        break missingId;
      }

      id = R.id.register_graph_code_txt;
      EditText registerGraphCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerGraphCodeTxt == null) {
        break missingId;
      }

      id = R.id.register_layout;
      FrameLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.register_login_img;
      ImageView registerLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginImg == null) {
        break missingId;
      }

      id = R.id.register_login_password_img;
      ImageView registerLoginPasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginPasswordImg == null) {
        break missingId;
      }

      id = R.id.register_login_password_txt;
      EditText registerLoginPasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginPasswordTxt == null) {
        break missingId;
      }

      id = R.id.register_own_login;
      TextView registerOwnLogin = ViewBindings.findChildViewById(rootView, id);
      if (registerOwnLogin == null) {
        break missingId;
      }

      id = R.id.register_own_user;
      LinearLayout registerOwnUser = ViewBindings.findChildViewById(rootView, id);
      if (registerOwnUser == null) {
        break missingId;
      }

      id = R.id.register_phone_code_img;
      ImageView registerPhoneCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneCodeImg == null) {
        break missingId;
      }

      id = R.id.register_phone_code_send;
      TextView registerPhoneCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneCodeSend == null) {
        break missingId;
      }

      id = R.id.register_phone_code_txt;
      EditText registerPhoneCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneCodeTxt == null) {
        break missingId;
      }

      id = R.id.register_phone_img;
      ImageView registerPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneImg == null) {
        break missingId;
      }

      id = R.id.register_phone_txt;
      EditText registerPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneTxt == null) {
        break missingId;
      }

      id = R.id.register_user_img;
      ImageView registerUserImg = ViewBindings.findChildViewById(rootView, id);
      if (registerUserImg == null) {
        break missingId;
      }

      id = R.id.register_user_txt;
      EditText registerUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerUserTxt == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast requires the layout's root
      // to be a LinearLayout; any other root type fails here with ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, privacy, privacyCheckbox,
          registerGraphCode, registerGraphCodeImg, registerGraphCodeTxt, registerLayout,
          registerLoginImg, registerLoginPasswordImg, registerLoginPasswordTxt, registerOwnLogin,
          registerOwnUser, registerPhoneCodeImg, registerPhoneCodeSend, registerPhoneCodeTxt,
          registerPhoneImg, registerPhoneTxt, registerUserImg, registerUserTxt);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name for the
    // message, for example com.velbelix.gjyunyingw:id/privacy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the method's @NonNull return honest; a caller learns of the first
    // missing view only, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
