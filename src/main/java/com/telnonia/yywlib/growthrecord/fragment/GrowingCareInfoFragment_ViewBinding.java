/*
 * Connects GrowingCareInfoFragment's refresh layout and RecyclerView fields to views found under
 * the given root, and clears them on unbind. The constructor fails if either view is missing from
 * the root. unbind can run only once.
 */
package com.telnonia.yywlib.growthrecord.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class GrowingCareInfoFragment_ViewBinding implements Unbinder {
    private GrowingCareInfoFragment target;

    public GrowingCareInfoFragment_ViewBinding(GrowingCareInfoFragment target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GrowingCareInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind hits the check above and throws
        // IllegalStateException.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
