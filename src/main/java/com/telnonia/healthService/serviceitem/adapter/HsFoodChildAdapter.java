/*
 * Fills the three-column grid nested in each meal card with one cell per chosen food, showing its
 * picture and a label.
 */
package com.telnonia.healthService.serviceitem.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.healthService.entity.HsFoodSelectEntity;

import java.util.List;

public class HsFoodChildAdapter extends BaseQuickAdapter<HsFoodSelectEntity.DataBean, BaseViewHolder> {

    public HsFoodChildAdapter(List<HsFoodSelectEntity.DataBean> data) {
        super(R.layout.hs_item_food_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HsFoodSelectEntity.DataBean item) {
        JingjueImageView ivImg = helper.getView(R.id.iv_img);
        ivImg.setImageURL(item.getFullImageUrl());
        // Name, shown weight and unit are joined with no separator, so "Rice", "100" and "g" show
        // as "Rice100g".
        helper.setText(R.id.tv_name, item.getFoodName() + item.getFoodweightShow() + item.getUnitName());
    }
}
