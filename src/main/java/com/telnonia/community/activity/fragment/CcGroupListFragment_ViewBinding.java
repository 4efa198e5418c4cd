/*
 * Stores the layout's recyclerView in CcGroupListFragment.mRecyclerView, which must exist before
 * initData uses it, and nulls it again on unbind.
 */
package com.telnonia.community.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class CcGroupListFragment_ViewBinding implements Unbinder {
    private CcGroupListFragment target;

    public CcGroupListFragment_ViewBinding(CcGroupListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CcGroupListFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
