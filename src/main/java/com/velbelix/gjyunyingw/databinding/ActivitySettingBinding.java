/*
 * Holds references to the eleven named child views of the activity_setting layout, ten
 * LinearLayouts and one TextView, along with the LinearLayout root. A caller gets an instance
 * either from inflate, which builds the view tree from the layout resource and passes its root to
 * bind, or by calling bind on an existing tree. bind looks the children up one by one in
 * declaration order and either returns a binding in which every field is set or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingAbout;

  @NonNull
  public final LinearLayout settingDownLayout;

  @NonNull
  public final LinearLayout settingExit;

  @NonNull
  public final LinearLayout settingMessage;

  @NonNull
  public final LinearLayout settingPassword;

  @NonNull
  public final LinearLayout settingPrivacy;

  @NonNull
  public final LinearLayout settingShare;

  @NonNull
  public final LinearLayout settingUnregister;

  @NonNull
  public final LinearLayout settingUpLayout;

  @NonNull
  public final LinearLayout settingUpdate;

  /**
   * The only TextView among the children; the other ten fields are LinearLayouts.
   */
  @NonNull
  public final TextView settingVersion;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every child
   * argument.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingAbout, @NonNull LinearLayout settingDownLayout,
      @NonNull LinearLayout settingExit, @NonNull LinearLayout settingMessage,
      @NonNull LinearLayout settingPassword, @NonNull LinearLayout settingPrivacy,
      @NonNull LinearLayout settingShare, @NonNull LinearLayout settingUnregister,
      @NonNull LinearLayout settingUpLayout, @NonNull LinearLayout settingUpdate,
      @NonNull TextView settingVersion) {
    this.rootView = rootView;
    this.settingAbout = settingAbout;
    this.settingDownLayout = settingDownLayout;
    this.settingExit = settingExit;
    this.settingMessage = settingMessage;
    this.settingPassword = settingPassword;
    this.settingPrivacy = settingPrivacy;
    this.settingShare = settingShare;
    this.settingUnregister = settingUnregister;
    this.settingUpLayout = settingUpLayout;
    this.settingUpdate = settingUpdate;
    this.settingVersion = settingVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root and not the parent; bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand requires a non-null parent; true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block with id still set to the id being searched,
    // so the exception after the block names exactly that view.
    missingId: {
      // Checks run in declaration order; if both setting_about and setting_exit were missing, only
      // setting_about would be reported.
      id = R.id.setting_about;
      LinearLayout settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_down_layout;
      LinearLayout settingDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDownLayout == null) {
        break missingId;
      }

      id = R.id.setting_exit;
      LinearLayout settingExit = ViewBindings.findChildViewById(rootView, id);
      if (settingExit == null) {
        break missingId;
      }

      id = R.id.setting_message;
      LinearLayout settingMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingMessage == null) {
        break missingId;
      }

      id = R.id.setting_password;
      LinearLayout settingPassword = ViewBindings.findChildViewById(rootView, id);
      if (settingPassword == null) {
        break missingId;
      }

      id = R.id.setting_privacy;
      LinearLayout settingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_share;
      LinearLayout settingShare = ViewBindings.findChildViewById(rootView, id);
      if (settingShare == null) {
        break missingId;
      }

      id = R.id.setting_unregister;
      LinearLayout settingUnregister = ViewBindings.findChildViewById(rootView, id);
      if (settingUnregister == null) {
        break missingId;
      }

      id = R.id.setting_up_layout;
      LinearLayout settingUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUpLayout == null) {
        break missingId;
      }

      id = R.id.setting_update;
      LinearLayout settingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdate == null) {
        break missingId;
      }

      // Last lookup; a missing setting_version is reported only if all ten LinearLayouts before it
      // were found.
      id = R.id.setting_version;
      TextView settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast here throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, settingAbout, settingDownLayout,
          settingExit, settingMessage, settingPassword, settingPrivacy, settingShare,
          settingUnregister, settingUpLayout, settingUpdate, settingVersion);
    }
    // getResourceName converts the numeric id to its package:type/entry name so that the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
