/*
 * Connects YyGuidanceHomeActivity's views. It finds three required views, assigns them to the
 * activity's fields and routes tv_save clicks to target.onClick. unbind clears those fields and
 * the listener, and throws if called again.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class YyGuidanceHomeActivity_ViewBinding implements Unbinder {
    private YyGuidanceHomeActivity target;

    private View viewSave;

    /**
     * Uses the window's decor view as the source, so the content view must already be set.
     */
    public YyGuidanceHomeActivity_ViewBinding(YyGuidanceHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YyGuidanceHomeActivity_ViewBinding(final YyGuidanceHomeActivity target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'mRecyclerViewLeft'", RecyclerView.class);
        target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'mRecyclerViewRight'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        viewSave = view;
        // ButterKnife's debouncing listener drops a quick repeated click, so one tap does not send
        // the save request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        YyGuidanceHomeActivity target = this.target;
        // target is cleared first, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerViewLeft = null;
        target.mRecyclerViewRight = null;

        // Removes the listener, which holds the activity, from the view.
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
