/*
 * Binds activity items to rows showing a picture, title, summary and date, and lets the divider
 * show on every row except the last data row.
 */
package com.telnonia.yywlib.main.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.data.ActItemData;

/**
 * Activity rows: picture, title, summary and date, a divider under every row but the last.
 */
public class YyActV1Adapter extends BaseQuickAdapter<ActItemData, BaseViewHolder> {

    public YyActV1Adapter() {
        super(R.layout.yy_layout_huodong_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActItemData item) {
        // Header rows are subtracted to get the data index, and the flag is true for every index
        // except the last. For example, with one header and 3 items, adapter position 3 is index
        // 2, the last, so its divider is hidden.
        helper.setGone(R.id.v_divider, helper.getAdapterPosition() - getHeaderLayoutCount() != getData().size() - 1);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getTempContent())
                .setText(R.id.tv_time, item.getDateShow());
        ((JingjueImageView) helper.getView(R.id.iv_img)).setImageURL(item.getPictureImg());
    }
}
