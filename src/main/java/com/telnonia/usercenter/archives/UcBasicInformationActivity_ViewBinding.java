/*
 * Connects UcBasicInformationActivity to its layout. The constructor looks up six labels into the
 * activity's fields and gives each of five rows a click listener that forwards to the activity's
 * onClick. Row views are kept so that unbind can detach their listeners, clear the fields and drop
 * the activity reference; calling unbind again throws.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcBasicInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private UcBasicInformationActivity target;

  private View birthdayView;

  private View sexView;

  private View heightView;

  private View weightView;

  private View waistView;

  public UcBasicInformationActivity_ViewBinding(final UcBasicInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or one of the wrong type fails here, with the quoted
    // field name in the error.
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'mTvUserId'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvWaist = Utils.findRequiredViewAsType(source, R.id.tv_waist, "field 'mTvWaist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    birthdayView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap opens
    // one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onClick'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onClick'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waist, "method 'onClick'");
    waistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied and then nulled, so a second unbind fails at the check below instead
    // of clearing fields again.
    UcBasicInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserId = null;
    target.mTvBirthday = null;
    target.mTvSex = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mTvWaist = null;

    // Each listener is removed before its view reference is dropped, so the rows no longer call
    // into the released activity.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    waistView.setOnClickListener(null);
    waistView = null;
  }
}
