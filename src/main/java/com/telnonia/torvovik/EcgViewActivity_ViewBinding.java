/*
 * Binds EcgViewActivity's layout views into its fields and routes taps on tv_ble to its onClick,
 * then clears both on unbind.
 */
package com.telnonia.torvovik;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovik.widget.ECGView;
import com.telnonia.R;

public class EcgViewActivity_ViewBinding implements Unbinder {
  private EcgViewActivity target;

  private View tvBleView;

  public EcgViewActivity_ViewBinding(final EcgViewActivity target, View source) {
    this.target = target;

    View view;
    target.mECGView = Utils.findRequiredViewAsType(source, R.id.ecgView, "field 'mECGView'", ECGView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // tv_ble is looked up once and used both as the mTvBle field and as the click source kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_ble, "field 'mTvBle' and method 'onClick'");
    target.mTvBle = Utils.castView(view, R.id.tv_ble, "field 'mTvBle'", TextView.class);
    tvBleView = view;
    // Taps go through a DebouncingOnClickListener before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    EcgViewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mECGView = null;
    target.mTvStatus = null;
    target.mTvBle = null;
    target.mIvGuide = null;
    target.mIvStar = null;

    tvBleView.setOnClickListener(null);
    tvBleView = null;
  }
}
