/*
 * Looks up the order-confirmation screen's views in a source view, stores them in the activity's
 * fields, and sends clicks on six of them to the activity's single onClick method. The constructor
 * does all the binding at once. unbind reverses it by clearing the activity's fields and detaching
 * each click listener, and it can run only once because it nulls target first. The six View fields
 * hold the clickable views only so that unbind can remove their listeners, and three of those
 * views (the alipay, yh and wechat rows) have no activity field.
 */
package com.telnonia.usercenter.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as a second call and throws.
   */
  private ConfirmOrderActivity target;

  private View viewRlAddress;

  private View viewTvBuy;

  private View viewEtYh;

  private View viewRlAlipay;

  private View viewRlYh;

  private View viewRlWechat;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type;
   * the quoted description names the field or method in that error message.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    viewRlAddress = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_addAddress = Utils.findRequiredViewAsType(source, R.id.rl_addAddress, "field 'rl_addAddress'", RelativeLayout.class);
    target.rl_defaultAddress = Utils.findRequiredViewAsType(source, R.id.rl_defaultAddress, "field 'rl_defaultAddress'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_CF = Utils.findRequiredViewAsType(source, R.id.tv_CF, "field 'tv_CF'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_devices = Utils.findRequiredViewAsType(source, R.id.tv_devices, "field 'tv_devices'", TextView.class);
    target.mIvAliCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'mIvAliCheck'", AppCompatImageView.class);
    target.mIvWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wechat_check, "field 'mIvWxCheck'", AppCompatImageView.class);
    target.mIvYhCheck = Utils.findRequiredViewAsType(source, R.id.iv_yh_check, "field 'mIvYhCheck'", AppCompatImageView.class);
    target.tv_totlePrice = Utils.findRequiredViewAsType(source, R.id.tv_totlePrice, "field 'tv_totlePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_yh, "field 'et_yh' and method 'onClick'");
    target.et_yh = Utils.castView(view, R.id.et_yh, "field 'et_yh'", EditText.class);
    viewEtYh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_alipay, rl_yh and rl_wechat are bound for clicks only: no activity field receives them,
    // so the view is kept here just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yh, "method 'onClick'");
    viewRlYh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    viewRlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of unbind can still clear the
    // activity's views through it.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_address = null;
    target.rl_addAddress = null;
    target.rl_defaultAddress = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_default = null;
    target.tv_address = null;
    target.tv_CF = null;
    target.tv_price = null;
    target.tv_devices = null;
    target.mIvAliCheck = null;
    target.mIvWxCheck = null;
    target.mIvYhCheck = null;
    target.tv_totlePrice = null;
    target.tv_buy = null;
    target.et_yh = null;

    // Listeners are removed through the kept views rather than the activity fields, because those
    // fields were just nulled and three of the clickable views never had one.
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewEtYh.setOnClickListener(null);
    viewEtYh = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewRlYh.setOnClickListener(null);
    viewRlYh = null;
    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
  }
}
