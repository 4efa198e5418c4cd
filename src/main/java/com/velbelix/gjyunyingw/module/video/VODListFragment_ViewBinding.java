/*
 * Binds three VODListFragment view fields from the root view the caller passes in and clears them
 * on unbind. Each lookup is required and type-checked, and fails with the field's name if the
 * layout lacks the id.
 */
package com.velbelix.gjyunyingw.module.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VODListFragment_ViewBinding implements Unbinder {
    private VODListFragment target;

    public VODListFragment_ViewBinding(VODListFragment target, View source) {
        this.target = target;

        target.mRlv = Utils.findRequiredViewAsType(source, R.id.vod_rlv, "field 'mRlv'", RecyclerView.class);
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VODListFragment target = this.target;
        // Single use: after the first unbind, target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlv = null;
        target.mBarText = null;
        target.mRefresh = null;
    }
}
