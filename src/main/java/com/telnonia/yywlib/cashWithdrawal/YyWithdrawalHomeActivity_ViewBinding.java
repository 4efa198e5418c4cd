/*
 * Connects the withdrawal home screen's views to the activity's fields and sends clicks from four
 * views to its single onClick handler. The constructor looks up each view by id in a source view,
 * casts it to the field's type and attaches debouncing click listeners, and unbind undoes all of
 * it. A binding is made once and cleared once: a second unbind throws, and the view fields here
 * are kept only so unbind can detach their listeners.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class YyWithdrawalHomeActivity_ViewBinding implements Unbinder {

    private YyWithdrawalHomeActivity target;

    /**
     * Kept only so unbind can remove the listener set on it, as are the three view fields below.
     */
    private View llBoundView;

    private View rlVerifyBindView;

    private View llToBindView;

    private View tvWithdrawalView;

    /**
     * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
     * activity's content.
     */
    public YyWithdrawalHomeActivity_ViewBinding(YyWithdrawalHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YyWithdrawalHomeActivity_ViewBinding(final YyWithdrawalHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted text names the field in that error.
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'mTvAmount1'", TextView.class);
        target.mLlUnBind = Utils.findRequiredViewAsType(source, R.id.ll_unbind, "field 'mLlUnBind'", LinearLayout.class);
        // Looked up once as a plain View so the same instance gets both the field and the
        // listener.
        llBoundView = Utils.findRequiredView(source, R.id.ll_bound, "field 'mLlBound' and method 'onClick'");
        target.mLlBound = Utils.castView(llBoundView, R.id.ll_bound, "field 'mLlBound'", LinearLayout.class);
        // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so
        // a quick double tap does not run onClick twice.
        llBoundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method, so onClick must tell the sources apart
                // by the view passed in, such as by its id.
                target.onClick(v);
            }
        });
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.mTvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'mTvBankCode'", TextView.class);
        rlVerifyBindView = Utils.findRequiredView(source, R.id.rl_verify_bind, "field 'mRlVerifyBind' and method 'onClick'");
        target.mRlVerifyBind = Utils.castView(rlVerifyBindView, R.id.rl_verify_bind, "field 'mRlVerifyBind'", RelativeLayout.class);
        rlVerifyBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", AppCompatImageView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // Bound for the click only; the activity keeps no field for this view.
        llToBindView = Utils.findRequiredView(source, R.id.ll_to_bind, "method 'onClick'");
        llToBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        YyWithdrawalHomeActivity target = this.target;
        // Stops a second unbind from running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call hits the guard above.
        this.target = null;

        target.mTvAmount = null;
        target.mTvAmount1 = null;
        target.mLlUnBind = null;
        target.mLlBound = null;
        target.mIvImg = null;
        target.mTvBankName = null;
        target.mTvBankCode = null;
        target.mRlVerifyBind = null;
        target.mIvArrow = null;
        target.mTvTips = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, so these
        // views no longer keep it reachable.
        llBoundView.setOnClickListener(null);
        llBoundView = null;
        rlVerifyBindView.setOnClickListener(null);
        rlVerifyBindView = null;
        llToBindView.setOnClickListener(null);
        llToBindView = null;
        tvWithdrawalView.setOnClickListener(null);
        tvWithdrawalView = null;
    }
}
