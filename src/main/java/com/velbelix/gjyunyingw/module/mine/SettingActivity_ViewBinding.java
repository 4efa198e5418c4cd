/*
 * Binds SettingActivity's fields to views of its layout by id and attaches click listeners to the
 * share, privacy and unregister views. The listeners call the activity's matching methods. The
 * three click views are kept so unbind can detach their listeners. unbind clears every bound field
 * and listener and may run only once.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private SettingActivity target;

  private View viewShare;

  private View viewPrivacy;

  private View viewUnregister;

  /**
   * Uses the window's decor view, so the lookups search the whole activity window.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted description names
    // the field or method in that error.
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mMessage = Utils.findRequiredView(source, R.id.setting_message, "field 'mMessage'");
    target.mPassword = Utils.findRequiredView(source, R.id.setting_password, "field 'mPassword'");
    target.mAbout = Utils.findRequiredView(source, R.id.setting_about, "field 'mAbout'");
    target.mUpdate = Utils.findRequiredView(source, R.id.setting_update, "field 'mUpdate'");
    target.mExit = Utils.findRequiredView(source, R.id.setting_exit, "field 'mExit'");
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'mVersion'", TextView.class);
    target.mDownLayout = Utils.findRequiredView(source, R.id.setting_down_layout, "field 'mDownLayout'");
    target.mUpLayout = Utils.findRequiredView(source, R.id.setting_up_layout, "field 'mUpLayout'");
    view = Utils.findRequiredView(source, R.id.setting_share, "method 'onShare'");
    viewShare = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one quick double tap triggers the
    // action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onPrivacy'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_unregister, "method 'onUnregister'");
    viewUnregister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUnregister();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; clears the target first, then nulls each field
   * and removes the three listeners.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mMessage = null;
    target.mPassword = null;
    target.mAbout = null;
    target.mUpdate = null;
    target.mExit = null;
    target.mVersion = null;
    target.mDownLayout = null;
    target.mUpLayout = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewUnregister.setOnClickListener(null);
    viewUnregister = null;
  }
}
