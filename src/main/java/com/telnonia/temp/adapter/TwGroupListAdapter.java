/*
 * Fills one tw_group_list_temp_item row per group entry with its name, three counters and an icon
 * chosen by whether the entry has children.
 */
package com.telnonia.temp.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.temp.entity.TwGroupListTempEntity;

public class TwGroupListAdapter extends BaseQuickAdapter<TwGroupListTempEntity.DataBean, BaseViewHolder> {

    public TwGroupListAdapter() {
        super(R.layout.tw_group_list_temp_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwGroupListTempEntity.DataBean item) {
        // The int counters are joined with "" so they reach setText as text; when hasChild is true
        // the row gets the school icon, otherwise the normal group icon.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getNormal()+"")
                .setText(R.id.tv_value1, item.getExceptions()+"")
                .setText(R.id.tv_value2, item.getUnwrites()+"")
                .setImageResource(R.id.iv_img, item.isHasChild()?R.drawable.tw_ic_school:R.drawable.tw_ic_group_normol)
        ;
    }
}
