/*
 * Binds an HsBloodFatRecordActivity's tab bar, refresh layout, record list, time picker row and
 * time value text by id. Clicks on the time value text go to the activity's onClick through a
 * debounced listener. unbind may run once; it nulls the five fields and removes that listener.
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

public class HsBloodFatRecordActivity_ViewBinding implements Unbinder {
    private HsBloodFatRecordActivity target;

    /**
     * Held so unbind detaches the listener from the very view that received it.
     */
    private View viewTimeValue;

    /**
     * A missing id, or a view of the wrong class, throws IllegalStateException naming the quoted
     * field.
     */
    public HsBloodFatRecordActivity_ViewBinding(final HsBloodFatRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time_picker, "field 'mLlTime'", LinearLayout.class);
        // Found once and then cast, so one object is both mTvTimeValue and the click source.
        view = Utils.findRequiredView(source, R.id.tv_time_value, "field 'mTvTimeValue' and method 'onClick'");
        target.mTvTimeValue = Utils.castView(view, R.id.tv_time_value, "field 'mTvTimeValue'", TextView.class);
        viewTimeValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HsBloodFatRecordActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTabLayout = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLlTime = null;
        target.mTvTimeValue = null;

        // Dropping the listener frees the captured activity from the view.
        viewTimeValue.setOnClickListener(null);
        viewTimeValue = null;
    }
}
