/*
 * Connects LsDeviceCodeActivity to its layout. The constructor assigns the image, QR, name and
 * serial views to the activity's fields and sends clicks on the save view to the activity's
 * onClick. unbind reverses all of this, and a second call throws IllegalStateException.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class LsDeviceCodeActivity_ViewBinding implements Unbinder {
  private LsDeviceCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View saveView;

  public LsDeviceCodeActivity_ViewBinding(final LsDeviceCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'mTvSn'", TextView.class);
    // The lookup fails if the layout lacks tv_save, and the string names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    // The debouncing listener suppresses rapid repeat taps on save before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LsDeviceCodeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mIvQrCode = null;
    target.mTvName = null;
    target.mTvSn = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
