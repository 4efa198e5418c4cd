/*
 * Connects a HsFoodSelectDialogV1 to its layout. The constructor fills eight view fields and hooks
 * the reckon, confirm and cancel views to the dialog's onClick. unbind clears those fields and the
 * three listeners.
 */
package com.telnonia.healthService.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.DecimalScaleRulerView;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class HsFoodSelectDialogV1_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are gone.
     */
    private HsFoodSelectDialogV1 target;

    /**
     * Kept so that unbind can remove their listeners; cancel has no field on the dialog.
     */
    private View cancelView;
    private View reckonView;
    private View confirmView;

    public HsFoodSelectDialogV1_ViewBinding(final HsFoodSelectDialogV1 target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, naming the field, when the id is absent or the view has another
        // type.
        target.mRulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'mRulerView'", DecimalScaleRulerView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCalorieScaler = Utils.findRequiredViewAsType(source, R.id.tv_calorie_value, "field 'mTvCalorieScaler'", TextView.class);
        // Views that are both fields and click targets are found once and then cast, so the field
        // and the listener share one view.
        view = Utils.findRequiredView(source, R.id.tv_reckon, "field 'mTvReckon' and method 'onClick'");
        target.mTvReckon = Utils.castView(view, R.id.tv_reckon, "field 'mTvReckon'", TextView.class);
        reckonView = view;
        // Debouncing drops a click that follows another before the main thread runs its posted
        // reset, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvReckonValue = Utils.findRequiredViewAsType(source, R.id.tv_reckon_value, "field 'mTvReckonValue'", TextView.class);
        target.mTvSelectValue = Utils.findRequiredViewAsType(source, R.id.tv_select_value, "field 'mTvSelectValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel gets only the click hookup, with no field.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HsFoodSelectDialogV1 target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRulerView = null;
        target.mIvImg = null;
        target.mTvName = null;
        target.mTvCalorieScaler = null;
        target.mTvReckon = null;
        target.mTvReckonValue = null;
        target.mTvSelectValue = null;
        target.mTvConfirm = null;

        // Removing the listeners drops the views' references to the dialog held through the
        // anonymous classes.
        reckonView.setOnClickListener(null);
        reckonView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
