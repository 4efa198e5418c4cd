/*
 * Binds knowledge items to grid cells. A cell shows the item's photo url, not its picture-image
 * field as the activity rows do, and the title in the tv_content view.
 */
package com.telnonia.yywlib.main.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.data.ActItemData;

/**
 * Cells of the paged knowledge (kepu) grid: picture and title.
 */
public class YyKepuAdaper extends BaseQuickAdapter<ActItemData, BaseViewHolder> {

    public YyKepuAdaper() {
        super(R.layout.yy_layout_forum_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActItemData item) {
        ((JingjueImageView) helper.getView(R.id.iv_img)).setImageURL(item.getPhotoUrl());
        helper.setText(R.id.tv_content, item.getTitle());
    }
}
