/*
 * Butter Knife binder for LsBodyGirthHisActivity. The constructor assigns the time TextView and
 * the seven value TextViews. The activity has no click handlers, so unbind only nulls these eight
 * fields, and it throws on a second call.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class LsBodyGirthHisActivity_ViewBinding implements Unbinder {
    private LsBodyGirthHisActivity target;


    public LsBodyGirthHisActivity_ViewBinding(LsBodyGirthHisActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view is not a TextView.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvVaule = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvVaule'", TextView.class);
        target.mTvVaule1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvVaule1'", TextView.class);
        target.mTvVaule2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvVaule2'", TextView.class);
        target.mTvVaule3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'mTvVaule3'", TextView.class);
        target.mTvVaule4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'mTvVaule4'", TextView.class);
        target.mTvVaule5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'mTvVaule5'", TextView.class);
        target.mTvVaule6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'mTvVaule6'", TextView.class);
    }

    @Override
    public void unbind() {
        LsBodyGirthHisActivity target = this.target;
        // Clearing target first is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvVaule = null;
        target.mTvVaule1 = null;
        target.mTvVaule2 = null;
        target.mTvVaule3 = null;
        target.mTvVaule4 = null;
        target.mTvVaule5 = null;
        target.mTvVaule6 = null;

    }
}
