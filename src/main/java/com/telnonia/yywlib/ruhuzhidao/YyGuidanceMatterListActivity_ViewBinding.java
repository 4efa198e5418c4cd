/*
 * Links YyGuidanceMatterListActivity's refresh layout, list and save button to views found under a
 * root view, and clears those links again in unbind.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class YyGuidanceMatterListActivity_ViewBinding implements Unbinder {
    private YyGuidanceMatterListActivity target;

    private View tvSaveView;

    public YyGuidanceMatterListActivity_ViewBinding(YyGuidanceMatterListActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public YyGuidanceMatterListActivity_ViewBinding(final YyGuidanceMatterListActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has the wrong type, so a layout change fails at
        // bind time rather than later.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        // Clicks that come too soon after another are dropped before the event reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        final YyGuidanceMatterListActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // The listener is removed through the kept view reference, so the button no longer holds
        // the activity.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
