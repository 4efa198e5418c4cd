/*
 * Binding for the bind-card screen. The constructor finds the tips view, the three input fields
 * and the bank name view in the root view and assigns them to the activity. It then attaches
 * debouncing click listeners to the bank-name row and the bind button, both forwarding to the
 * activity's onClick, which chooses the action by view id. unbind clears the fields and listeners
 * once and throws if it is called again.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.ClearEditText;

public class YyBindBankCardActivity_ViewBinding implements Unbinder {
  private YyBindBankCardActivity target;

  private View viewLlBankName;

  private View viewTvBind;

  /**
   * Looks views up under the window's decor view, so it must run after the content view is set.
   */
  public YyBindBankCardActivity_ViewBinding(YyBindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YyBindBankCardActivity_ViewBinding(final YyBindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_id_card_no, "", ClearEditText.class);
    target.mEtBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'mEtBankCardNo'", ClearEditText.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'onClick'");
    viewLlBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    // Kept only so that unbind can remove this button's listener.
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YyBindBankCardActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mEtName = null;
    target.mEtIdCardNo = null;
    target.mEtBankCardNo = null;
    target.mTvBankName = null;

    // Detaching the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    viewLlBankName.setOnClickListener(null);
    viewLlBankName = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
