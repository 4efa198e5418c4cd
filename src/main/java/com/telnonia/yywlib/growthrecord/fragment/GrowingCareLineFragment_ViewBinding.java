/*
 * Looks up GrowingCareLineFragment's refresh layout and two line charts under the root view and
 * assigns them to its fields. Taps on the question text are routed to the fragment's onClick. The
 * constructor fails if any of these views is missing. unbind reverses this: it clears the fields,
 * detaches the click listener and throws if it is called a second time.
 */
package com.telnonia.yywlib.growthrecord.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.yywlib.lib.widget.LineChartInViewPager;

public class GrowingCareLineFragment_ViewBinding implements Unbinder {
    private GrowingCareLineFragment target;

    /**
     * Kept so that unbind can remove the listener it was given.
     */
    private View questionView;

    public GrowingCareLineFragment_ViewBinding(final GrowingCareLineFragment target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChartInViewPager.class);
        target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'mLineChart1'", LineChartInViewPager.class);
        questionView = Utils.findRequiredView(source, R.id.tv_question, "method 'onClick'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // which limits repeated onClick calls from rapid taps.
        questionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GrowingCareLineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mLineChart = null;
        target.mLineChart1 = null;

        // Removing the listener ends the anonymous listener's hold on the fragment it captured.
        questionView.setOnClickListener(null);
        questionView = null;
    }
}
