/*
 * ButterKnife-style binder that assigns the fragment's refreshview and recyclerview fields from a
 * given root view, and nulls them on the first unbind.
 */
package com.telnonia.yywlib.lib.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    /**
     * source is the view to search, normally the fragment's inflated root; missing or wrongly
     * typed views make findRequiredViewAsType throw.
     */
    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;
        target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // Unbinding twice throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.refreshview = null;
        target.recyclerView = null;
    }
}
