/*
 * Connects ArticlesFragment's list and refresh views to the fragment view passed as source, and
 * clears them on unbind. There is no decor-view constructor here, and a second unbind throws
 * IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticlesFragment_ViewBinding implements Unbinder {
    private ArticlesFragment target;

    public ArticlesFragment_ViewBinding(ArticlesFragment target, View source) {
        this.target = target;

        target.mArticlesRlv = Utils.findRequiredViewAsType(source, R.id.articles_rlv, "field 'mArticlesRlv'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ArticlesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mArticlesRlv = null;
        target.mRefresh = null;
    }
}
