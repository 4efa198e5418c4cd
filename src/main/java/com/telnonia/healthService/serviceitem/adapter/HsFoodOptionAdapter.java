/*
 * Binds each selectable food item to a row showing its image, loaded from its full image URL, its
 * name, and its tuInfo text as a tip line.
 */
package com.telnonia.healthService.serviceitem.adapter;

import com.telnonia.R;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class HsFoodOptionAdapter extends BaseQuickAdapter<HsFoodSelectEntityV1.ItemBean, BaseViewHolder> {
    public HsFoodOptionAdapter() {
        super(R.layout.hs_item_food_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, HsFoodSelectEntityV1.ItemBean item) {
        JingjueImageView ivImg = holder.getView(R.id.iv_img);
        ivImg.setImageURL(item.getFullImageUrl());
        holder.setText(R.id.tv_name, item.getFoodName());
        holder.setText(R.id.tv_tips,item.getTuInfo());
    }
}
