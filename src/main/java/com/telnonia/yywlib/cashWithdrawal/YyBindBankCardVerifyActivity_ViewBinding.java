/*
 * Connects `YyBindBankCardVerifyActivity` to its views. It finds the tips, amount and confirm
 * views under a root view and stores them in the activity's fields. Confirm clicks are routed
 * through a `DebouncingOnClickListener` to the activity's `onClick`. `unbind` reverses this and
 * may run only once.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class YyBindBankCardVerifyActivity_ViewBinding implements Unbinder {
    private YyBindBankCardVerifyActivity target;

    private View tvConfirmView;

    public YyBindBankCardVerifyActivity_ViewBinding(YyBindBankCardVerifyActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public YyBindBankCardVerifyActivity_ViewBinding(final YyBindBankCardVerifyActivity target, View source) {
        this.target = target;

        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        // The confirm view is kept so `unbind` can detach its listener.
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
        YyBindBankCardVerifyActivity target = this.target;
        // `target` is cleared first, so a second `unbind` throws `IllegalStateException`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mEtAmount = null;
        target.mTvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
