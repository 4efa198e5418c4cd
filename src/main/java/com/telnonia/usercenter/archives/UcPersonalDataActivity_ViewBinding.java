/*
 * Connects UcPersonalDataActivity to its layout. It fills the avatar, nickname and user-id fields
 * from the source view and routes clicks on the three row layouts to target.onClick through
 * debouncing listeners. The row views are kept so unbind can detach their listeners. Unbind clears
 * fields and listeners once and throws IllegalStateException if called again.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class UcPersonalDataActivity_ViewBinding implements Unbinder {
  private UcPersonalDataActivity target;

  /**
   * These three row views are held only so unbind can remove their click listeners.
   */
  private View profilePhotoLayout;

  private View nicknameLayout;

  private View userIdLayout;

  public UcPersonalDataActivity_ViewBinding(final UcPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // without these ids fails at bind time.
    target.mIvProfilePhoto = Utils.findRequiredViewAsType(source, R.id.tv_profile_photo, "field 'mIvProfilePhoto'", JingjueImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'mTvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_profile_photo, "method 'onClick'");
    profilePhotoLayout = view;
    // DebouncingOnClickListener drops repeated rapid clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    nicknameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userId, "method 'onClick'");
    userIdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcPersonalDataActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProfilePhoto = null;
    target.mTvNickName = null;
    target.mTvUserId = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // cleared target.
    profilePhotoLayout.setOnClickListener(null);
    profilePhotoLayout = null;
    nicknameLayout.setOnClickListener(null);
    nicknameLayout = null;
    userIdLayout.setOnClickListener(null);
    userIdLayout = null;
  }
}
