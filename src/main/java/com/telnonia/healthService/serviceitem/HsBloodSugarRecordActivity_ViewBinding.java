/*
 * Connects the blood-sugar record screen's tab bar, refresh layout, list, time row and time label
 * to the activity's fields, and sends taps on the time label to the activity's onClick. The
 * constructor must run before the activity touches those fields. unbind reverses the work and may
 * be called only once.
 */
package com.telnonia.healthService.serviceitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;

public class HsBloodSugarRecordActivity_ViewBinding implements Unbinder {
    private HsBloodSugarRecordActivity target;

    /**
     * Keeps the clickable time label so unbind can remove its listener after the activity's field
     * has been cleared.
     */
    private View viewTimeValue;

    public HsBloodSugarRecordActivity_ViewBinding(final HsBloodSugarRecordActivity target, View source) {
        this.target = target;

        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time_picker, "field 'mLlTime'", LinearLayout.class);
        View view;
        // The lookup fails at once if the layout lacks this id, so a renamed or removed view
        // surfaces when the screen opens rather than at the first tap.
        view = Utils.findRequiredView(source, R.id.tv_time_value, "field 'mTvTimeValue' and method 'onClick'");
        target.mTvTimeValue = Utils.castView(view, R.id.tv_time_value, "field 'mTvTimeValue'", TextView.class);
        viewTimeValue = view;
        // The debouncing listener drops a second tap that arrives in the same burst, so one quick
        // double tap cannot open two time pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HsBloodSugarRecordActivity target = this.target;
        // A second unbind finds target already null and throws, which makes repeated teardown
        // visible instead of silent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCommonTabLayout = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLlTime = null;
        target.mTvTimeValue = null;
        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer holds it after teardown.
        viewTimeValue.setOnClickListener(null);
        viewTimeValue = null;
    }
}
