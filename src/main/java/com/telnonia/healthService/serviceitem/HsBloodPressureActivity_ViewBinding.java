/*
 * Connects an HsBloodPressureActivity to its layout. The constructor finds each view under source
 * by id and stores it in the activity's fields. It attaches debounced click listeners to four
 * views: the find-ble text, the time value text, the time input icon and the save text. All four
 * forward to the activity's onClick. unbind may run once; it nulls every field and removes the
 * four listeners.
 */
package com.telnonia.healthService.serviceitem;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class HsBloodPressureActivity_ViewBinding implements Unbinder {
    private HsBloodPressureActivity target;

    /**
     * The four click sources, held so unbind can clear their listeners; two of them have no
     * activity field at all.
     */
    private View viewFindBle;
    private View viewTimeValue;
    private View viewTimeInput;
    private View viewSave;

    /**
     * A missing id or a wrong view class throws IllegalStateException with the quoted field text,
     * and fields assigned before the failing lookup stay set.
     */
    public HsBloodPressureActivity_ViewBinding(final HsBloodPressureActivity target, View source) {
        this.target = target;

        View view;
        target.mLlParentContainer = Utils.findRequiredViewAsType(source, R.id.ll_parent_container, "field 'mLlParentContainer'", LinearLayout.class);
        // mTvStatus holds an image view despite its Tv prefix; the id and cast decide the type.
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.bloodpresure_connection_status, "field 'mTvStatus'", AppCompatImageView.class);
        // tv_find_ble becomes both mTvTest and a click source, although the field name does not
        // follow the id.
        view = Utils.findRequiredView(source, R.id.tv_find_ble, "field 'mTvTest' and method 'onClick'");
        target.mTvTest = Utils.castView(view, R.id.tv_find_ble, "field 'mTvTest'", TextView.class);
        viewFindBle = view;
        // A click arriving while another debounced click is still being handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four readings are EditText inputs, although the fields are named mTv; et_hp, et_lp,
        // et_hr and et_bo map to Hp, Lp, Hr and Bo.
        target.mTvHp = Utils.findRequiredViewAsType(source, R.id.et_hp_value, "field 'mTvHp'", EditText.class);
        target.mTvLp = Utils.findRequiredViewAsType(source, R.id.et_lp_value, "field 'mTvLp'", EditText.class);
        target.mTvHr = Utils.findRequiredViewAsType(source, R.id.et_hr_value, "field 'mTvHr'", EditText.class);
        target.mTvBo = Utils.findRequiredViewAsType(source, R.id.et_bo_value, "field 'mTvBo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time_value, "field 'mTvTime' and method 'onClick'");
        target.mTvTime = Utils.castView(view, R.id.tv_time_value, "field 'mTvTime'", TextView.class);
        viewTimeValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each reading has a content layout, a title, a value text and an arrow image. Hp, Lp and
        // Hr use blood_pressure left, center and right ids, while Bo uses blood_oxygen ids. For
        // example, mTvTodayValueLp is tv_blood_pressure_value_center.
        target.mLlTodayHp = Utils.findRequiredViewAsType(source, R.id.ll_blood_pressure_left_content, "field 'mLlTodayHp'", LinearLayout.class);
        target.mLlTodayLp = Utils.findRequiredViewAsType(source, R.id.ll_blood_pressure_center_content, "field 'mLlTodayLp'", LinearLayout.class);
        target.mLlTodayHr = Utils.findRequiredViewAsType(source, R.id.ll_blood_pressure_right_content, "field 'mLlTodayHr'", LinearLayout.class);
        target.mLlTodayBo = Utils.findRequiredViewAsType(source, R.id.ll_blood_oxygen_right_content, "field 'mLlTodayBo'", LinearLayout.class);
        target.mTvTodayTopHp = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_left_title, "field 'mTvTodayTopHp'", TextView.class);
        target.mTvTodayTopLp = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_center_title, "field 'mTvTodayTopLp'", TextView.class);
        target.mTvTodayTopHr = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_right_title, "field 'mTvTodayTopHr'", TextView.class);
        target.mTvTodayTopBo = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen_right_title, "field 'mTvTodayTopBo'", TextView.class);
        target.mTvTodayValueHp = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_value_left, "field 'mTvTodayValueHp'", TextView.class);
        target.mTvTodayValueLp = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_value_center, "field 'mTvTodayValueLp'", TextView.class);
        target.mTvTodayValueHr = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_value_right, "field 'mTvTodayValueHr'", TextView.class);
        target.mTvTodayValueBo = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen_value_right, "field 'mTvTodayValueBo'", TextView.class);
        // The mIvTodayValue fields hold arrow images despite the Value in their names.
        target.mIvTodayValueHp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'mIvTodayValueHp'", AppCompatImageView.class);
        target.mIvTodayValueLp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_center, "field 'mIvTodayValueLp'", AppCompatImageView.class);
        target.mIvTodayValueHr = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvTodayValueHr'", AppCompatImageView.class);
        target.mIvTodayValueBo = Utils.findRequiredViewAsType(source, R.id.iv_blood_oxygen_arrow_right, "field 'mIvTodayValueBo'", AppCompatImageView.class);
        // iv_time_input is listener-only and is reachable later only through viewTimeInput.
        view = Utils.findRequiredView(source, R.id.iv_time_input, "method 'onClick'");
        viewTimeInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Save is bound last, so a missing tv_save throws after every field has already been
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling this.target first makes a repeat call fail at the check rather than clear again.
        HsBloodPressureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 24 fields the constructor set, so the activity stops holding the views.
        target.mLlParentContainer = null;
        target.mTvStatus = null;
        target.mTvTest = null;
        target.mTvHp = null;
        target.mTvLp = null;
        target.mTvHr = null;
        target.mTvBo = null;
        target.mTvTime = null;
        target.mLlTodayHp = null;
        target.mLlTodayLp = null;
        target.mLlTodayHr = null;
        target.mLlTodayBo = null;
        target.mTvTodayTopHp = null;
        target.mTvTodayTopLp = null;
        target.mTvTodayTopHr = null;
        target.mTvTodayTopBo = null;
        target.mTvTodayValueHp = null;
        target.mTvTodayValueLp = null;
        target.mTvTodayValueHr = null;
        target.mTvTodayValueBo = null;
        target.mIvTodayValueHp = null;
        target.mIvTodayValueLp = null;
        target.mIvTodayValueHr = null;
        target.mIvTodayValueBo = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views
        // stop referencing the activity.
        viewFindBle.setOnClickListener(null);
        viewFindBle = null;
        viewTimeValue.setOnClickListener(null);
        viewTimeValue = null;
        viewTimeInput.setOnClickListener(null);
        viewTimeInput = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
