/*
 * Wires VODListActivity's annotated view fields to views looked up by id and releases them again.
 * The one-argument constructor searches the window decor view, so the activity's content view must
 * already be set when it runs. Every lookup is required: Utils throws if an id is missing or the
 * view is of another type, and names the field from the description string.
 */
package com.velbelix.gjyunyingw.module.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VODListActivity_ViewBinding implements Unbinder {
    private VODListActivity target;

    public VODListActivity_ViewBinding(VODListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VODListActivity_ViewBinding(VODListActivity target, View source) {
        this.target = target;

        target.mRlv = Utils.findRequiredViewAsType(source, R.id.vod_rlv, "field 'mRlv'", RecyclerView.class);
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VODListActivity target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlv = null;
        target.mBarText = null;
        target.mBarBack = null;
        target.mBarLayout = null;
        target.mRefresh = null;
    }
}
