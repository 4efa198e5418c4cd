/*
 * Binds EditGrowingActivity's views with ButterKnife. The constructor looks up the five value
 * TextViews into the activity's fields and routes clicks on the confirm button and the five rows
 * to the activity's onClick through debouncing listeners. unbind reverses this once, clearing the
 * fields and listeners. The title-bar delete image is not bound here, because initView attaches it
 * directly.
 */
package com.telnonia.yywlib.growthrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class EditGrowingActivity_ViewBinding implements Unbinder {
    private EditGrowingActivity target;

    private View viewConfirm;
    private View viewParent;
    private View viewParent1;
    private View viewParent2;
    private View viewParent3;
    private View viewParent4;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's layout must
     * already be in the window.
     */
    public EditGrowingActivity_ViewBinding(EditGrowingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditGrowingActivity_ViewBinding(final EditGrowingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the view is absent or of
        // another type.
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvValue1'", TextView.class);
        target.mTvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvValue2'", TextView.class);
        target.mTvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'mTvValue3'", TextView.class);
        target.mTvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'mTvValue4'", TextView.class);

        // Each clickable view is kept in a field so unbind can detach its listener later.
        viewConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive too soon after the previous one,
        // before the activity's own isFastClick check runs.
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewParent = Utils.findRequiredView(source, R.id.ll_parent, "method 'onClick'");
        viewParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewParent1 = Utils.findRequiredView(source, R.id.ll_parent1, "method 'onClick'");
        viewParent1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewParent2 = Utils.findRequiredView(source, R.id.ll_parent2, "method 'onClick'");
        viewParent2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewParent3 = Utils.findRequiredView(source, R.id.ll_parent3, "method 'onClick'");
        viewParent3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewParent4 = Utils.findRequiredView(source, R.id.ll_parent4, "method 'onClick'");
        viewParent4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable after the field is cleared; a second unbind
        // finds target null and throws.
        EditGrowingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue = null;
        target.mTvValue1 = null;
        target.mTvValue2 = null;
        target.mTvValue3 = null;
        target.mTvValue4 = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewParent.setOnClickListener(null);
        viewParent = null;
        viewParent1.setOnClickListener(null);
        viewParent1 = null;
        viewParent2.setOnClickListener(null);
        viewParent2 = null;
        viewParent3.setOnClickListener(null);
        viewParent3 = null;
        viewParent4.setOnClickListener(null);
        viewParent4 = null;
    }
}
