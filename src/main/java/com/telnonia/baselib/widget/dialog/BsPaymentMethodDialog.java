/*
 * Bottom-anchored, full-width payment dialog whose layout, gravity and width come from
 * BaseDialog's hooks. bindView wires a radio group that shows the code field only for the discount
 * choice, and a confirm button that maps the checked button to type 0, 1 or 2. The listener is
 * read from its field both at confirm time and by the dismiss listener registered in the
 * constructor.
 */
package com.telnonia.baselib.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.telnonia.R;

/**
 * 选择支付方式: Alipay (type 0), WeChat (type 1) or a discount code (type 2, with the code typed
 * in). Confirming closes the dialog and hands the type and code to the listener; closing it any
 * way reaches the listener's onDismiss.
 */
public class BsPaymentMethodDialog extends BaseDialog {

    public interface PaymentListener {
        void onPaymentConfirmed(int paymentType, String code);

        void onDismiss();
    }

    private PaymentListener listener;

    public BsPaymentMethodDialog(Context context) {
        super(context);
        // Fires on any dismissal, including the one confirm makes, and does nothing while no
        // listener is set.
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    /**
     * Returns this so it can follow the constructor in a chain; both callbacks read the field when
     * they run, so a later call replaces the listener for both.
     */
    public BsPaymentMethodDialog setPaymentListener(PaymentListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bs_dialog_payment_method;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void bindView(View view) {
        RadioGroup group = view.findViewById(R.id.rg_pay_type);
        EditText etCode = view.findViewById(R.id.et_code);
        // GONE rather than INVISIBLE, so the hidden field takes no space in the layout.
        group.setOnCheckedChangeListener((g, checkedId) ->
                etCode.setVisibility(checkedId == R.id.rb_code ? View.VISIBLE : View.GONE));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int checked = group.getCheckedRadioButtonId();
            // Any id other than the two wallet buttons gives type 2, including -1 when nothing is
            // checked; an empty field then stops the confirm below.
            int type = checked == R.id.rb_alipay ? 0 : checked == R.id.rb_wechat ? 1 : 2;
            // Trimmed so a code of only spaces counts as empty; for types 0 and 1 any text typed
            // earlier is still passed on.
            String code = etCode.getText().toString().trim();
            // Returns before dismiss, so the dialog stays open with the toast shown and the
            // listener is not called.
            if (type == 2 && TextUtils.isEmpty(code)) {
                Toast.makeText(getContext(), "优惠码不可为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Copied to a local before dismiss, so the callback goes to the listener held at tap
            // time even if dismiss handling changes the field.
            PaymentListener l = listener;
            dismiss();
            if (l != null) {
                l.onPaymentConfirmed(type, code);
            }
        });
    }
}
