/*
 * Connects the family history activity's fields to views in the inflated layout and routes clicks
 * on tv_next_step and iv_add to the activity's onClick through debouncing listeners. unbind undoes
 * these links once.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcHealthArchivesStepFamilyHistoryActivity_ViewBinding implements Unbinder {
    private UcHealthArchivesStepFamilyHistoryActivity target;

    private View addView;
    private View nextStepView;

    public UcHealthArchivesStepFamilyHistoryActivity_ViewBinding(final UcHealthArchivesStepFamilyHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // tv_next_step is both a bound field and a click target, so it is found once, then cast
        // into the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onClick'");
        target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // iv_add has no field on the activity; the view is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears target first, so a second call throws. It then nulls the bound fields and removes
     * both click listeners so the views no longer call into the activity.
     */
    @Override
    public void unbind() {
        UcHealthArchivesStepFamilyHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvNextStep = null;
        target.tv_tip = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
