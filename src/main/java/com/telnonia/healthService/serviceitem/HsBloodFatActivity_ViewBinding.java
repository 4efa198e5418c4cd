/*
 * Links an HsBloodFatActivity to the views under a given root and later undoes that link. The
 * constructor looks up each view by resource id and writes it into the matching activity field. It
 * also attaches debounced click listeners to the time text, the input icon and the save text, and
 * each listener calls the activity's onClick with the clicked view. unbind may be called once
 * after construction; it nulls every field the constructor set and removes the three listeners.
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

public class HsBloodFatActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private HsBloodFatActivity target;

    /**
     * The three click sources are kept so unbind can remove their listeners. The input icon and
     * the save text have no activity field, so these references are the only way back to them.
     */
    private View viewTime;
    private View viewInput;
    private View viewSave;

    /**
     * Every lookup is required. If a view under source lacks one of these ids, or is of another
     * class, the lookup throws IllegalStateException with the quoted field text, and fields
     * assigned before it stay set.
     */
    public HsBloodFatActivity_ViewBinding(final HsBloodFatActivity target, View source) {
        this.target = target;

        View view;
        target.mLlParentContainer = Utils.findRequiredViewAsType(source, R.id.ll_parent_container, "field 'mLlParentContainer'", LinearLayout.class);
        // tv_time is found once as a plain View and then cast, so the same object is both the
        // mTvTime field and the click source.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTime = view;
        // A debounced listener drops a click that arrives while another debounced click is still
        // being handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
        target.mEtValue1 = Utils.findRequiredViewAsType(source, R.id.et_value1, "field 'mEtValue1'", EditText.class);
        target.mEtValue2 = Utils.findRequiredViewAsType(source, R.id.et_value2, "field 'mEtValue2'", EditText.class);
        target.mEtValue3 = Utils.findRequiredViewAsType(source, R.id.et_value3, "field 'mEtValue3'", EditText.class);
        // The value, arrow, normal, content, title and unit groups each have four views named
        // Left, Right, Left1 and Right1. The ids put tc and tg in the first pair and hdlc and ldlc
        // in the second; for example, mTvLeftValue is tv_blood_tc_value_left.
        target.mTvLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_blood_tc_value_left, "field 'mTvLeftValue'", TextView.class);
        target.mTvRightValue = Utils.findRequiredViewAsType(source, R.id.tv_blood_tg_value_right, "field 'mTvRightValue'", TextView.class);
        target.mTvLeftValue1 = Utils.findRequiredViewAsType(source, R.id.tv_hdlc_value_left, "field 'mTvLeftValue1'", TextView.class);
        target.mTvRightValue1 = Utils.findRequiredViewAsType(source, R.id.tv_ldlc_value_right, "field 'mTvRightValue1'", TextView.class);
        target.mIvArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'mIvArrowLeft'", AppCompatImageView.class);
        target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", AppCompatImageView.class);
        target.mIvArrowLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left1, "field 'mIvArrowLeft1'", AppCompatImageView.class);
        target.mIvArrowRight1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right1, "field 'mIvArrowRight1'", AppCompatImageView.class);
        target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_normal_tc, "field 'mTvTc'", TextView.class);
        target.mTvTg = Utils.findRequiredViewAsType(source, R.id.tv_normal_tg_right, "field 'mTvTg'", TextView.class);
        target.mTvHDLC = Utils.findRequiredViewAsType(source, R.id.tv_normal_hdlc, "field 'mTvHDLC'", TextView.class);
        target.mTvLDLC = Utils.findRequiredViewAsType(source, R.id.tv_normal_ldlc_right, "field 'mTvLDLC'", TextView.class);
        target.mLlContentLeft = Utils.findRequiredViewAsType(source, R.id.ll_blood_tg_left_content, "field 'mLlContentLeft'", LinearLayout.class);
        target.mLlContentRight = Utils.findRequiredViewAsType(source, R.id.ll_blood_tg_right_content, "field 'mLlContentRight'", LinearLayout.class);
        target.mLlContentLeft1 = Utils.findRequiredViewAsType(source, R.id.ll_hdlc_left_content, "field 'mLlContentLeft1'", LinearLayout.class);
        target.mLlContentRight1 = Utils.findRequiredViewAsType(source, R.id.ll_ldlc_right_content, "field 'mLlContentRight1'", LinearLayout.class);
        // The mLlTitle fields are cast to TextView, following their tv_ ids rather than the Ll in
        // their names.
        target.mLlTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_blood_tc_left_title, "field 'mLlTitleLeft'", TextView.class);
        target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_blood_tg_right_title, "field 'mLlTitleRight'", TextView.class);
        target.mLlTitleLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_hdlc_left_title, "field 'mLlTitleLeft1'", TextView.class);
        target.mLlTitleRight1 = Utils.findRequiredViewAsType(source, R.id.tv_ldlc_right_title, "field 'mLlTitleRight1'", TextView.class);
        target.mTvUnitLeft = Utils.findRequiredViewAsType(source, R.id.tv_blood_tc_left_unit, "field 'mTvUnitLeft'", TextView.class);
        target.mTvUnitRight = Utils.findRequiredViewAsType(source, R.id.tv_blood_tg_right_unit, "field 'mTvUnitRight'", TextView.class);
        target.mTvUnitLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_hdlc_left_unit, "field 'mTvUnitLeft1'", TextView.class);
        target.mTvUnitRight1 = Utils.findRequiredViewAsType(source, R.id.tv_ldlc_right_unit, "field 'mTvUnitRight1'", TextView.class);
        // iv_input gets only a listener, no activity field.
        view = Utils.findRequiredView(source, R.id.iv_input, "method 'onClick'");
        viewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_save is bound last, so if it is missing the constructor throws after every field
        // above is already set.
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
        // Copying target to a local and nulling the field first means any later unbind fails the
        // check instead of clearing twice.
        HsBloodFatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 30 fields set by the constructor so the activity drops its view references;
        // reading any of them afterwards gives null.
        target.mLlParentContainer = null;
        target.mTvTime = null;
        target.mEtValue = null;
        target.mEtValue1 = null;
        target.mEtValue2 = null;
        target.mEtValue3 = null;
        target.mTvLeftValue = null;
        target.mTvRightValue = null;
        target.mTvLeftValue1 = null;
        target.mTvRightValue1 = null;
        target.mIvArrowLeft = null;
        target.mIvArrowRight = null;
        target.mIvArrowLeft1 = null;
        target.mIvArrowRight1 = null;
        target.mTvTc = null;
        target.mTvTg = null;
        target.mTvHDLC = null;
        target.mTvLDLC = null;
        target.mLlContentLeft = null;
        target.mLlContentRight = null;
        target.mLlContentLeft1 = null;
        target.mLlContentRight1 = null;
        target.mLlTitleLeft = null;
        target.mLlTitleRight = null;
        target.mLlTitleLeft1 = null;
        target.mLlTitleRight1 = null;
        target.mTvUnitLeft = null;
        target.mTvUnitRight = null;
        target.mTvUnitLeft1 = null;
        target.mTvUnitRight1 = null;

        // Removing each listener drops the anonymous class that captured target, so these views no
        // longer reference the activity.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewInput.setOnClickListener(null);
        viewInput = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
