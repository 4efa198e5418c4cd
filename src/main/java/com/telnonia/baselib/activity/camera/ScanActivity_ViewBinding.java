/*
 * Binds ScanActivity's views by id: the constructor looks up each required view, puts it in the
 * activity's field and attaches debounced click listeners for the flash, back and right-icon
 * views, all forwarding to ScanActivity.onClick. unbind reverses this by clearing the fields and
 * detaching the listeners. It works once; a second call throws IllegalStateException.
 */
package com.telnonia.baselib.activity.camera;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.king.zxing.ViewfinderView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * These three view references are kept only so unbind can detach their listeners.
   */
  private View flashView;

  private View backView;

  private View rightImgView;

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.lib_rl_header_with_bar, "field 'mLlTitle'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.lib_tv_header_title, "field 'mTvTitle'", TextView.class);
    // The flash view is both a field and a click target, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_scan_flash, "field 'mFlashTv' and method 'onClick'");
    target.mFlashTv = Utils.castView(view, R.id.tv_scan_flash, "field 'mFlashTv'", TextView.class);
    flashView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'mViewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.lib_tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lib_iv_right_img, "method 'onClick'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Clearing target before anything else makes a repeated call fail here rather than on the
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitle = null;
    target.mTvTitle = null;
    target.mFlashTv = null;
    target.mSurfaceView = null;
    target.mViewfinderView = null;

    flashView.setOnClickListener(null);
    flashView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
