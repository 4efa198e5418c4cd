/*
 * Connects an HsHealthServiceFragment to its inflated view tree. The constructor looks up six
 * views by id and assigns them to the fragment's fields, then gives each of seven clickable views
 * a debouncing listener that forwards to the fragment's onClick. Those seven views are kept in
 * this object's own fields so that unbind can detach their listeners and drop every reference,
 * fragment fields included. unbind may run only once per binding, and the target field doubles as
 * the bound/unbound flag.
 */
package com.telnonia.healthService.healthservice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.view.TextFollowingProgressBar;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class HsHealthServiceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to detect a repeated call.
     */
    private HsHealthServiceFragment target;

    /**
     * Held only so unbind can remove the click listener from each view; the fragment has no fields
     * for these seven views.
     */
    private View cvHealthAssessView;
    private View llHealthReportView;
    private View llHealthPlanView;
    private View llBuyServiceView;
    private View llContent2View;
    private View llContent3View;
    private View llContent4View;

    /**
     * Each lookup in source throws if the id is absent from the layout, with the quoted string
     * naming the field or method in the message. A layout missing any of these ids therefore fails
     * here at bind time instead of on later use.
     */
    public HsHealthServiceFragment_ViewBinding(final HsHealthServiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class, so a layout that uses a different
        // widget type for one of these ids fails here too.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
        target.mPbCompletePercent = Utils.findRequiredViewAsType(source, R.id.pb_completed, "field 'mPbCompletePercent'", TextFollowingProgressBar.class);
        target.mLlCheck = Utils.findRequiredViewAsType(source, R.id.ll_check_content, "field 'mLlCheck'", LinearLayout.class);
        target.mLlHealthLink = Utils.findRequiredViewAsType(source, R.id.ll_content5, "field 'mLlHealthLink'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cv_health_assess, "method 'onClick'");
        cvHealthAssessView = view;
        // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
        // view, until the current click has been handled and clicks are re-enabled on the next
        // main-thread pass. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                // All seven listeners call the same method and pass the clicked view, leaving the
                // fragment to branch on its id.
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_health_report, "method 'onClick'");
        llHealthReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_health_plan, "method 'onClick'");
        llHealthPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buy_service, "method 'onClick'");
        llBuyServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content2, "method 'onClick'");
        llContent2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content3, "method 'onClick'");
        llContent3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content4, "method 'onClick'");
        llContent4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        HsHealthServiceFragment view = target;
        if (view == null) {
            // A second unbind lands here because the first one nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else so the check above trips on any later call.
            target = null;
            view.mSmartRefreshLayout = null;
            view.mRecyclerView = null;
            view.mRecyclerView1 = null;
            view.mPbCompletePercent = null;
            view.mLlCheck = null;
            view.mLlHealthLink = null;
            // Removing the listener matters because each anonymous listener captures the fragment.
            // Otherwise a view that outlives the binding would keep the fragment reachable and
            // could still forward clicks to it.
            cvHealthAssessView.setOnClickListener(null);
            cvHealthAssessView = null;
            llHealthReportView.setOnClickListener(null);
            llHealthReportView = null;
            llHealthPlanView.setOnClickListener(null);
            llHealthPlanView = null;
            llBuyServiceView.setOnClickListener(null);
            llBuyServiceView = null;
            llContent2View.setOnClickListener(null);
            llContent2View = null;
            llContent3View.setOnClickListener(null);
            llContent3View = null;
            llContent4View.setOnClickListener(null);
            llContent4View = null;
        }
    }
}
