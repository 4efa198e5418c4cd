/*
 * Declares five TextView fields and a save-click handler for ButterKnife to bind. The matching
 * binding class fills these fields and routes taps on the save view to onClick.
 */
package com.telnonia.healthService.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R2;
import com.telnonia.baselib.widget.dialog.BaseDialog;

public abstract class HsBloodPressureFillDialog extends BaseDialog {
    @BindView(R2.id.tv_time_value)
    TextView mTvTime;
    @BindView(R2.id.et_systolic_pressure_value)
    TextView mEtSp;
    @BindView(R2.id.et_diastolic_pressure_value)
    TextView mEtDp;
    @BindView(R2.id.et_blood_oxygen_value)
    TextView mEtBo;
    @BindView(R2.id.et_heart_rate_value)
    TextView mEtHr;

    @OnClick({R2.id.tv_save})
    public void onClick(View v) {
        throw null;
    }

    protected HsBloodPressureFillDialog() {
        super(null);
    }

}
