/*
 * Binds the uric-acid screen's container, time label, input field, reading label, arrow icon and
 * highlight views to the activity's fields. It routes taps on the time label, the input icon and
 * the save button to the activity's single onClick, which tells them apart by view id. Each
 * clickable view is stored so that unbind can remove its listener. unbind clears every bound
 * field, and a second call throws.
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

public class HsUricActivity_ViewBinding implements Unbinder {
    private HsUricActivity target;

    /**
     * The three clickable views are stored apart from the activity's fields; the input icon and
     * save button have no field of their own, so only these references can detach their listeners.
     */
    private View viewTime;
    private View viewInput;
    private View viewSave;

    public HsUricActivity_ViewBinding(final HsUricActivity target, View source) {
        this.target = target;

        target.mLlParentContainer = Utils.findRequiredViewAsType(source, R.id.ll_parent_container1, "field 'mLlParentContainer'", LinearLayout.class);
        View view;
        // The time label is both a bound field and a click source, so it is looked up once and
        // then cast. The lookup fails at once if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
        target.tv_ua_value = Utils.findRequiredViewAsType(source, R.id.tv_ua_value, "field 'tv_ua_value'", TextView.class);
        target.iv_arrow_left = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'iv_arrow_left'", AppCompatImageView.class);
        target.ll_blood_tg_left_content = Utils.findRequiredViewAsType(source, R.id.ll_blood_tg_left_content, "field 'll_blood_tg_left_content'", LinearLayout.class);
        target.tv_blood_tc_left_title = Utils.findRequiredViewAsType(source, R.id.tv_blood_tc_left_title, "field 'tv_blood_tc_left_title'", TextView.class);
        // Only the click handler is bound for the input icon, so it is found by id without a cast.
        view = Utils.findRequiredView(source, R.id.iv_input, "method 'onClick'");
        viewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        HsUricActivity target = this.target;
        // Calling unbind a second time meets the null target and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlParentContainer = null;
        target.mTvTime = null;
        target.mEtValue = null;
        target.tv_ua_value = null;
        target.iv_arrow_left = null;
        target.ll_blood_tg_left_content = null;
        target.tv_blood_tc_left_title = null;
        // Listeners are removed after the fields are nulled, so none of the three views keeps a
        // listener that refers back to the activity.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewInput.setOnClickListener(null);
        viewInput = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
