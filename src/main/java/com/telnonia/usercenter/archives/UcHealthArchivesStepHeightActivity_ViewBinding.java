/*
 * Connects the height screen's two rulers and four text views to the activity's fields by id and
 * routes clicks on tv_next_step to the activity's onClick through a debouncing listener. unbind
 * can run once, clearing the fields and removing that listener.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.DecimalScaleRulerView;

public class UcHealthArchivesStepHeightActivity_ViewBinding implements Unbinder {
    private UcHealthArchivesStepHeightActivity target;

    private View nextStepView;

    public UcHealthArchivesStepHeightActivity_ViewBinding(final UcHealthArchivesStepHeightActivity target, View source) {
        this.target = target;

        View view;
        target.mHeightRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'mHeightRulerView'", DecimalScaleRulerView.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
        target.mWeightRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'mWeightRulerView'", DecimalScaleRulerView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mTvBimValue = Utils.findRequiredViewAsType(source, R.id.tv_bmi_value, "field 'mTvBimValue'", TextView.class);
        target.mTvBimTag = Utils.findRequiredViewAsType(source, R.id.tv_bmi_value_tag, "field 'mTvBimTag'", TextView.class);
        // The next-step view has no field on the activity; it is kept only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * target is cleared first, so calling this again throws IllegalStateException instead of
     * clearing twice. Nulling the fields and the listener stops the views from calling into the
     * activity afterwards.
     */
    @Override
    public void unbind() {
        UcHealthArchivesStepHeightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeightRulerView = null;
        target.mTvHeight = null;
        target.mWeightRulerView = null;
        target.mTvWeight = null;
        target.mTvBimValue = null;
        target.mTvBimTag = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
