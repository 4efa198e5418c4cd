/*
 * Binds a one-item title section whose only behaviour is a tappable "more" view that opens
 * ArticlesActivity.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseSingleLayoutAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.module.other.ArticlesActivity;
import com.velbelix.gjyunyingw.widgets.NoDoubleClickListener;

public class HomemakingTitleAdapter extends BaseSingleLayoutAdapter<Integer> {

    public HomemakingTitleAdapter(Context context, Integer data, int titleLayoutId, LayoutHelper helper) {
        super(context, data, titleLayoutId, helper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Integer data, int position) {

        // The Integer data is never read; every tap starts ArticlesActivity with 0, so this header
        // opens the articles screen the same way whatever value it holds.
        holder.getView(R.id.kl_title_more).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ArticlesActivity.actionStart(context, 0);
            }
        });
    }
}
