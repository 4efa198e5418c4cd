/*
 * Declares ButterKnife-bound fields for a dialog with a DecimalScaleRulerView, a JingjueImageView
 * and five TextViews. It also has one click handler, registered for three ids, one of which is
 * given as a raw number rather than an R2 constant.
 */
package com.telnonia.healthService.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R2;
import com.telnonia.baselib.widget.DecimalScaleRulerView;
import com.telnonia.baselib.widget.dialog.BaseDialog;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public abstract class HsFoodSelectDialog extends BaseDialog {
    @BindView(R2.id.rulerView)
    DecimalScaleRulerView mRulerView;
    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_calorie_value)
    TextView mTvCalorieScaler;
    @BindView(R2.id.tv_reckon)
    TextView mTvReckon;
    @BindView(R2.id.tv_select_value)
    TextView mTvSelectValue;
    @BindView(R2.id.tv_reckon_value)
    TextView mTvReckonValue;

    @OnClick({4795, R2.id.tv_reckon, R2.id.tv_confirm})
    void onClick(View v) {
        throw null;
    }

    protected HsFoodSelectDialog() {
        super(null);
    }

}
