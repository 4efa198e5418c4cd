/*
 * Butter Knife binder for LsAddWeightActivity. The constructor looks up the two TextViews and the
 * three clickable views in the source view, and routes each click through a
 * DebouncingOnClickListener to target.onClick. unbind clears the activity fields, detaches the
 * listeners and drops the stored views, and it can run only once.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class LsAddWeightActivity_ViewBinding implements Unbinder {
    private LsAddWeightActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners later.
     */
    private View view2, view3, view4;

    public LsAddWeightActivity_ViewBinding(final LsAddWeightActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view has a
        // different type, so the layout must contain these views.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        view2 = Utils.findRequiredView(source, R.id.ll_weight, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        LsAddWeightActivity target = this.target;
        // Clearing target makes a second unbind call throw instead of failing on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvWeight = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
