/*
 * Fills each row of the activity list layout with an item's title, content, time text and photo,
 * turning null or empty text into an empty string.
 */
package com.telnonia.yywlib.huodong;

import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.data.HuoDongItemEntity;

public class HuoDongAdapter extends BaseQuickAdapter<HuoDongItemEntity, BaseViewHolder> {
    public HuoDongAdapter() {
        super(R.layout.yy_layout_huodong_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoDongItemEntity item) {

        // 分割线
        helper.setGone(R.id.v_divider, helper.getAdapterPosition() - getHeaderLayoutCount() != getData().size() - 1);

        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getConsultTitle()) ? "" : item.getConsultTitle())
                .setText(R.id.tv_content, TextUtils.isEmpty(item.getConsultTempContent()) ? "" : item.getConsultTempContent())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getShowTime()) ? "" : item.getShowTime())
        ;

        JingjueImageView imageView = helper.getView(R.id.iv_img);
        imageView.setImageURL(item.getConsultPhoto());
    }
}
