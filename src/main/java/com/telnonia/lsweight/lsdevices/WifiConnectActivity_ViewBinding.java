/*
 * Connects WifiConnectActivity to its layout. The constructor finds the image, the other-options
 * link, the checkbox and the connect button, and stores each one in the activity. Clicks on the
 * link and the button both go to the activity's single onClick, which tells them apart by view id.
 * unbind clears the fields and both listeners.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class WifiConnectActivity_ViewBinding implements Unbinder {
  private WifiConnectActivity target;

  /**
   * The link and button views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewTvOther;

  private View viewBtnConn;

  public WifiConnectActivity_ViewBinding(final WifiConnectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all four ids with matching widget types.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onClick'");
    target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox gets no click listener here; the activity adds its own checked-change listener
    // in initViews.
    target.cb_wifi = Utils.findRequiredViewAsType(source, R.id.cb_wifi, "field 'cb_wifi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_conn, "field 'btn_conn' and method 'onClick'");
    target.btn_conn = Utils.castView(view, R.id.btn_conn, "field 'btn_conn'", TextView.class);
    viewBtnConn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WifiConnectActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_other = null;
    target.cb_wifi = null;
    target.btn_conn = null;

    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
    viewBtnConn.setOnClickListener(null);
    viewBtnConn = null;
  }
}
