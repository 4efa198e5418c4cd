/*
 * Connects PaySucceedActivity's annotated view fields to the views of its layout through
 * ButterKnife, and clears them again on unbind. Each findRequired lookup throws if the id is
 * absent from the source view or, for the typed lookups, if the view is not of the expected class.
 * A layout change that drops one of these ids therefore fails at bind time rather than later.
 */
package com.velbelix.gjyunyingw.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target, View source) {
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mOrderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'mOrderDetail'", TextView.class);
    target.mPayImage = Utils.findRequiredViewAsType(source, R.id.pay_img, "field 'mPayImage'", ImageView.class);
    target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'mPayTitle'", TextView.class);
    target.mPayInfo = Utils.findRequiredViewAsType(source, R.id.pay_info, "field 'mPayInfo'", TextView.class);
    target.mGoHome = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'mGoHome'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySucceedActivity target = this.target;
    // A second unbind call throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mOrderDetail = null;
    target.mPayImage = null;
    target.mPayTitle = null;
    target.mPayInfo = null;
    target.mGoHome = null;
  }
}
