/*
 * Wires a HsBloodPressureFillDialog to its inflated layout. The constructor looks up five required
 * TextViews into the dialog's fields and hooks the save view to onClick, and unbind undoes both.
 */
package com.telnonia.healthService.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class HsBloodPressureFillDialog_ViewBinding implements Unbinder {
    private HsBloodPressureFillDialog target;

    private View saveView;

    public HsBloodPressureFillDialog_ViewBinding(final HsBloodPressureFillDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a TextView, and the error
        // names the field.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'mTvTime'", TextView.class);
        target.mEtSp = Utils.findRequiredViewAsType(source, R.id.et_systolic_pressure_value, "field 'mEtSp'", TextView.class);
        target.mEtDp = Utils.findRequiredViewAsType(source, R.id.et_diastolic_pressure_value, "field 'mEtDp'", TextView.class);
        target.mEtBo = Utils.findRequiredViewAsType(source, R.id.et_blood_oxygen_value, "field 'mEtBo'", TextView.class);
        target.mEtHr = Utils.findRequiredViewAsType(source, R.id.et_heart_rate_value, "field 'mEtHr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread runs
        // its posted reset, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HsBloodPressureFillDialog target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mEtSp = null;
        target.mEtDp = null;
        target.mEtBo = null;
        target.mEtHr = null;

        // Removing the listener ends the save view's reference to the dialog through the anonymous
        // class.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
