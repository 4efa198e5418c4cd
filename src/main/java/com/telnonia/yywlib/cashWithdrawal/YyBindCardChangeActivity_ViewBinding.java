/*
 * Connects `YyBindCardChangeActivity` to its views. It finds five views under a root and stores
 * them in the activity's fields. It routes clicks on the bank-name row and on the confirm button
 * to the activity's single `onClick`, which tells them apart by view id. Both clicks go through
 * `DebouncingOnClickListener`. `unbind` clears the fields and both listeners, and may run only
 * once.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.ClearEditText;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class YyBindCardChangeActivity_ViewBinding implements Unbinder {
    private YyBindCardChangeActivity target;

    private View llBankNameView;
    private View tvConfirmView;

    public YyBindCardChangeActivity_ViewBinding(YyBindCardChangeActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public YyBindCardChangeActivity_ViewBinding(final YyBindCardChangeActivity target, View source) {
        this.target = target;

        target.mEtBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'mEtBankCardNo'", ClearEditText.class);
        target.mTvBankNameNew = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_new, "field 'mTvBankNameNew'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.mTvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'mTvBankCardNo'", TextView.class);
        View view;
        // The bank-name row has no field in the activity; it is looked up only to attach the click
        // listener and is kept for `unbind`.
        view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'onClick'");
        llBankNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        YyBindCardChangeActivity target = this.target;
        // `target` is cleared before the views, so a second call throws `IllegalStateException`
        // instead of touching null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtBankCardNo = null;
        target.mTvBankNameNew = null;
        target.mIvImg = null;
        target.mTvBankName = null;
        target.mTvBankCardNo = null;

        // Detaching both listeners means the clicked views no longer hold the anonymous listeners
        // that reference the activity.
        llBankNameView.setOnClickListener(null);
        llBankNameView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
