/*
 * Connects WifiConnect1Activity to its layout. The constructor stores the network-name label, the
 * password field and the connect button in the activity's fields, and sends connect-button clicks
 * to the activity's onClick. unbind clears those fields and the listener.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class WifiConnect1Activity_ViewBinding implements Unbinder {
  private WifiConnect1Activity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after the activity's
   * fields are set to null.
   */
  private View viewBtnConn;

  public WifiConnect1Activity_ViewBinding(final WifiConnect1Activity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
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
    WifiConnect1Activity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.et_password = null;
    target.btn_conn = null;

    viewBtnConn.setOnClickListener(null);
    viewBtnConn = null;
  }
}
