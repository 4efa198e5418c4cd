/*
 * Fills a grid cell with the item's title and an image loaded from its URL through
 * JingjueImageView; no click handling is set here.
 */
package com.telnonia.yywlib.ruhuzhidao.adapter;

import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.data.YyGuideMatterGroupedItem;

public class YyGuideMatterRightAdapter extends BaseQuickAdapter<YyGuideMatterGroupedItem.ItemInfo, BaseViewHolder> {

    public YyGuideMatterRightAdapter() {
        super(R.layout.adapter_eleme_secondary_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, YyGuideMatterGroupedItem.ItemInfo item) {
        TextView iv_goods_name = helper.getView(R.id.iv_goods_name);
        iv_goods_name.setText(item.getTitle());
        JingjueImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        iv_goods_img.setImageURL(item.getImgUrl());

    }
}
