/*
 * Binds BeiYunFragment's refresh layout and recycler view from an inflated root and fails if
 * either required view is missing or has the wrong type. unbind clears both fields and the target
 * reference.
 */
package com.velbelix.gjyunyingw.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeiYunFragment_ViewBinding implements Unbinder {
    private BeiYunFragment target;

    public BeiYunFragment_ViewBinding(BeiYunFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BeiYunFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes unbind one-shot, so a second call throws
        // IllegalStateException.
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
