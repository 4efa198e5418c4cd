/*
 * Fills a nested section whose one item hosts a horizontal list: each bind gives the inner
 * RecyclerView a horizontal LinearLayoutManager and a new HomemakingServeRVAdapter over the whole
 * data list.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;

import java.util.List;

public class HomemakingServeAdapter extends BaseNestingAdapter<Integer> {

    public HomemakingServeAdapter(Context context, List<Integer> data, int titleLayoutId, LayoutHelper helper) {
        super(context, data, titleLayoutId, helper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<Integer> data, int position) {
        RecyclerView recyclerView = holder.getView(R.id.h_serve_rlv);
        // Layout manager and adapter are rebuilt on every bind, so a reused holder shows the list
        // passed in now.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        HomemakingServeRVAdapter adapter = new HomemakingServeRVAdapter(context, data, R.layout.h_serve_item);
        recyclerView.setAdapter(adapter);
    }
}
