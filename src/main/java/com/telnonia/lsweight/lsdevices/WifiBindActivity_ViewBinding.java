/*
 * Connects WifiBindActivity to its layout. The constructor finds the image and the guide link,
 * stores them in the activity's fields, and routes clicks on the guide link and the Wi-Fi button
 * to the activity's single onClick. unbind undoes this, and it can be called only once.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class WifiBindActivity_ViewBinding implements Unbinder {
  private WifiBindActivity target;

  private View viewTvHow;

  /**
   * The Wi-Fi button has no field in the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewBtnWifi;

  public WifiBindActivity_ViewBinding(final WifiBindActivity target, View source) {
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_how, "field 'tv_how' and method 'onClick'");
    target.tv_how = Utils.castView(view, R.id.tv_how, "field 'tv_how'", TextView.class);
    viewTvHow = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wifi, "method 'onClick'");
    viewBtnWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WifiBindActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_how = null;

    viewTvHow.setOnClickListener(null);
    viewTvHow = null;
    viewBtnWifi.setOnClickListener(null);
    viewBtnWifi = null;
  }
}
