/*
 * ButterKnife-style binding for the card details screen. The constructor looks up the three
 * display views and the two clickable rows in the given root view and assigns the views to the
 * activity's fields. It also attaches debouncing listeners that forward clicks to the activity's
 * onClick. unbind reverses all of this once; a second call throws because target has already been
 * cleared.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class YyBankCardDetailsActivity_ViewBinding implements Unbinder {
  private YyBankCardDetailsActivity target;

  private View viewLlChange;

  private View viewLlUnbind;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public YyBankCardDetailsActivity_ViewBinding(YyBankCardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YyBankCardDetailsActivity_ViewBinding(final YyBankCardDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'mTvBankCardNo'", TextView.class);
    // The row views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClick'");
    viewLlChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unbind, "method 'onClick'");
    viewLlUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YyBankCardDetailsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvBankName = null;
    target.mTvBankCardNo = null;

    viewLlChange.setOnClickListener(null);
    viewLlChange = null;
    viewLlUnbind.setOnClickListener(null);
    viewLlUnbind = null;
  }
}
