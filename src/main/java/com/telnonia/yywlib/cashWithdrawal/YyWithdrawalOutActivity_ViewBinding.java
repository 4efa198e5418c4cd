/*
 * Connects the settlement confirm screen's amount field and withdrawal button to
 * YyWithdrawalOutActivity. The constructor finds the EditText by id and sends debounced clicks on
 * the button to the activity's onClick. unbind clears the field and removes the listener, and
 * throws if the binding was already cleared.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class YyWithdrawalOutActivity_ViewBinding implements Unbinder {

    private YyWithdrawalOutActivity target;

    /**
     * Kept only so unbind can remove its listener; the activity has no field for this view.
     */
    private View tvWithdrawalView;

    public YyWithdrawalOutActivity_ViewBinding(YyWithdrawalOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YyWithdrawalOutActivity_ViewBinding(final YyWithdrawalOutActivity target, View source) {
        this.target = target;

        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        tvWithdrawalView = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onClick'");
        tvWithdrawalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        YyWithdrawalOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoney = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        tvWithdrawalView.setOnClickListener(null);
        tvWithdrawalView = null;
    }
}
