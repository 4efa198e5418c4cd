/*
 * Binds each chosen food to a row with its image, name, weight with unit and energy, and exposes a
 * delete icon.
 */
package com.telnonia.healthService.serviceitem.adapter;

import com.telnonia.R;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class SelectListAdapter extends BaseQuickAdapter<HsFoodSelectEntityV1.ItemBean, BaseViewHolder> {

    public SelectListAdapter() {
        super(R.layout.hs_item_food_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, HsFoodSelectEntityV1.ItemBean item) {
        // Registering iv_del lets a tap on the delete icon reach the adapter's child-click
        // callback.
        helper.addOnClickListener(R.id.iv_del);
        JingjueImageView ivImg = helper.getView(R.id.iv_img);
        ivImg.setImageURL(item.getFullImageUrl());
        helper.setText(R.id.tv_title,item.getFoodName());
        // Weight goes through AppUtils.formatDecimal before the unit is appended. Energy is
        // printed as-is, followed by 千卡 (kilocalories).
        helper.setText(R.id.tv_weight, AppUtils.formatDecimal(item.getFoodWeight()) + item.getUnitName())
                .setText(R.id.tv_calorie,item.getFoodEnergy() + "千卡");
    }
}
