/*
 * Binds each insurance entry to a grid cell, loading its full picture and setting its name and
 * description. Divider visibility assumes two cells per row: the top divider is hidden on the
 * first row and the bottom divider on the last row.
 */
package com.telnonia.yywlib.bx;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.data.BaoXianEntity;

public class YyBxListAdapter extends BaseQuickAdapter<BaoXianEntity, BaseViewHolder> {

    public YyBxListAdapter() {
        super(R.layout.yy_layout_bx_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoXianEntity item) {
        JingjueImageView imageView = helper.getView(R.id.iv_img);
        imageView.setImageURL(item.getFullPicture());

        helper.setGone(R.id.v_divider_top, helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1);
        // With an even count the last row holds two cells, so both lose the bottom divider; with 5
        // items only position 4 sits on the last row and loses it.
        if(getData().size() % 2 == 0) { //处于偶数
            helper.setGone(R.id.v_divider_bottom, helper.getAdapterPosition() == getData().size()-2 || helper.getAdapterPosition() == getData().size()-1);
        } else {
            helper.setGone(R.id.v_divider_bottom, helper.getAdapterPosition() == getData().size()-1);
        }
        helper.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_content,item.getDescription());
    }
}
