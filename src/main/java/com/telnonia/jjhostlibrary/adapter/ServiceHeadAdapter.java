/*
 * Binds the header row of one service class in the home layout, showing its name and an icon. The
 * icon comes from the remote image URL when present, otherwise from a local drawable chosen by the
 * class name.
 */
package com.telnonia.jjhostlibrary.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutHelper;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;
import com.telnonia.jjhostlibrary.entity.HomeEntity;

public class ServiceHeadAdapter extends LayoutAdapter<HomeEntity.DataBean.ServiceClassesBean> {

    public ServiceHeadAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, R.layout.host_layout_home_item_service_head, 1, viewType);
    }

    @Override
    public void onBindViewHolder(LayoutViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void bindItem(LayoutViewHolder holder, HomeEntity.DataBean.ServiceClassesBean item) {
        super.bindItem(holder, item);
        JingjueImageView view = (JingjueImageView) holder.getView(R.id.iv_blood_and_urine_icon);

        // A non-empty image URL always wins, and the name is only consulted when no URL was
        // supplied.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            view.setImageURL(item.getImgUrl());
        } else {
            // An exact match on either of two fixed labels picks its own drawable; any other name,
            // including null, falls back to the blood-and-urine icon.
            if (TextUtils.equals("心电", item.getName()))
                view.setImageResId(R.drawable.ic_home_ecg);
            else if (TextUtils.equals("检测项", item.getName()))
                view.setImageResId(R.drawable.host_ic_test_items);
            else
                view.setImageResId(R.drawable.ic_home_blood_and_urine_check);
        }

        holder.setText(R.id.tv_blood_and_urine_title, item.getName());
        if (getData() != null) {
            getData().size();
        }

    }
}
