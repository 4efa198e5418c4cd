/*
 * Binds the activity_login layout and exposes twelve child views as final fields on a LinearLayout
 * root: two EditTexts, a CheckBox, a FrameLayout, five ImageViews and three TextViews. inflate
 * builds the tree and passes it to bind. bind resolves the twelve IDs one after another and either
 * constructs the binding with all of them or throws a NullPointerException naming the first ID it
 * could not find. Nothing in the binding can be reassigned after construction; reading or changing
 * the views' contents is left to callers.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loginLayout;

  @NonNull
  public final TextView privacy;

  /**
   * Typed as CheckBox, so callers can read its checked state without a cast.
   */
  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final ImageView registerHeadBack;

  @NonNull
  public final ImageView registerLoginButton;

  @NonNull
  public final ImageView registerLoginHead;

  @NonNull
  public final TextView registerLoginNew;

  @NonNull
  public final TextView registerLoginPasswordForget;

  @NonNull
  public final ImageView registerLoginPasswordImg;

  /**
   * Holds the view only; the binding never reads or stores its text.
   */
  @NonNull
  public final EditText registerLoginPasswordTxt;

  @NonNull
  public final ImageView registerLoginUserImg;

  @NonNull
  public final EditText registerLoginUserTxt;

  /**
   * Private, and called from bind only after all twelve lookups return non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout loginLayout,
      @NonNull TextView privacy, @NonNull CheckBox privacyCheckbox,
      @NonNull ImageView registerHeadBack, @NonNull ImageView registerLoginButton,
      @NonNull ImageView registerLoginHead, @NonNull TextView registerLoginNew,
      @NonNull TextView registerLoginPasswordForget, @NonNull ImageView registerLoginPasswordImg,
      @NonNull EditText registerLoginPasswordTxt, @NonNull ImageView registerLoginUserImg,
      @NonNull EditText registerLoginUserTxt) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.privacy = privacy;
    this.privacyCheckbox = privacyCheckbox;
    this.registerHeadBack = registerHeadBack;
    this.registerLoginButton = registerLoginButton;
    this.registerLoginHead = registerLoginHead;
    this.registerLoginNew = registerLoginNew;
    this.registerLoginPasswordForget = registerLoginPasswordForget;
    this.registerLoginPasswordImg = registerLoginPasswordImg;
    this.registerLoginPasswordTxt = registerLoginPasswordTxt;
    this.registerLoginUserImg = registerLoginUserImg;
    this.registerLoginUserTxt = registerLoginUserTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own LinearLayout, not parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so a failed check can report it by name.
    int id;
    // Any of the twelve breaks below jumps straight to the error path after this block.
    missingId: {
      id = R.id.login_layout;
      FrameLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // R.id.privacyCheckbox keeps the camel-case spelling of the layout's ID; renaming either
      // side alone makes this lookup return null.
      id = R.id.privacyCheckbox;
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.register_head_back;
      ImageView registerHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (registerHeadBack == null) {
        break missingId;
      }

      id = R.id.register_login_button;
      ImageView registerLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginButton == null) {
        break missingId;
      }

      id = R.id.register_login_head;
      ImageView registerLoginHead = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginHead == null) {
        break missingId;
      }

      id = R.id.register_login_new;
      TextView registerLoginNew = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginNew == null) {
        break missingId;
      }

      id = R.id.register_login_password_forget;
      TextView registerLoginPasswordForget = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginPasswordForget == null) {
        break missingId;
      }

      id = R.id.register_login_password_img;
      ImageView registerLoginPasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginPasswordImg == null) {
        break missingId;
      }

      id = R.id.register_login_password_txt;
      // The generic lookup is cast to EditText on assignment, so a view with this ID of another
      // class throws ClassCastException, not the missing-view error.
      EditText registerLoginPasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginPasswordTxt == null) {
        break missingId;
      }

      id = R.id.register_login_user_img;
      ImageView registerLoginUserImg = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginUserImg == null) {
        break missingId;
      }

      // Checked last, so a missing user text field is reported only when all eleven earlier views
      // exist.
      id = R.id.register_login_user_txt;
      EditText registerLoginUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginUserTxt == null) {
        break missingId;
      }

      // Every argument has passed its null check; the root cast still requires a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, loginLayout, privacy,
          privacyCheckbox, registerHeadBack, registerLoginButton, registerLoginHead,
          registerLoginNew, registerLoginPasswordForget, registerLoginPasswordImg,
          registerLoginPasswordTxt, registerLoginUserImg, registerLoginUserTxt);
    }
    // Example: if register_login_button is absent, id still holds that ID and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
