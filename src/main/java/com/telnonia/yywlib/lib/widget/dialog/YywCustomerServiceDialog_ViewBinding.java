/*
 * ButterKnife binding for the customer service dialog. The constructor looks up the required views
 * from a source view and assigns them to the dialog's fields. It gives the four action views
 * debounced listeners that forward to the dialog's onClick. unbind clears those fields and
 * listeners, and a second call fails.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class YywCustomerServiceDialog_ViewBinding implements Unbinder {
  private YywCustomerServiceDialog target;

  private View viewClose;

  private View viewCallPhone1;

  private View viewCallPhone2;

  private View viewOnlineService;

  public YywCustomerServiceDialog_ViewBinding(YywCustomerServiceDialog target) {
    // With no source given, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YywCustomerServiceDialog_ViewBinding(final YywCustomerServiceDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, naming the field
    // in the message.
    target.mLlCustomer1 = Utils.findRequiredViewAsType(source, R.id.ll_customer1, "field 'mLlCustomer1'", LinearLayout.class);
    target.mLlCustomer2 = Utils.findRequiredViewAsType(source, R.id.ll_customer2, "field 'mLlCustomer2'", LinearLayout.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mTvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'mTvPhone1'", TextView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mTvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'mTvPhone2'", TextView.class);
    // Each clickable view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_call_phone1, "method 'onClick'");
    viewCallPhone1 = view;
    // The debouncing listener drops a click that comes before the previous click has been
    // released, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone2, "method 'onClick'");
    viewCallPhone2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Close goes to the same onClick, which only dismisses for this id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onClick'");
    viewOnlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YywCustomerServiceDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCustomer1 = null;
    target.mLlCustomer2 = null;
    target.mTvName1 = null;
    target.mTvPhone1 = null;
    target.mTvName2 = null;
    target.mTvPhone2 = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous classes.
    viewCallPhone1.setOnClickListener(null);
    viewCallPhone1 = null;
    viewCallPhone2.setOnClickListener(null);
    viewCallPhone2 = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOnlineService.setOnClickListener(null);
    viewOnlineService = null;
  }
}
