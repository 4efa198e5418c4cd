/*
 * Binds guide entities to a row layout with name, phone and address, toggling an add icon against
 * an "added" marker. It also toggles the top and bottom dividers so the first and last rows differ
 * from the rest. The icon and phone view are registered for child clicks that the owning screen
 * handles.
 */
package com.telnonia.yywlib.ruhuzhidao.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.YyRuhuGuideEntity;

public class YyAddRuHuCarAdapter extends BaseQuickAdapter<YyRuhuGuideEntity, BaseViewHolder> {

    public YyAddRuHuCarAdapter() {
        super(R.layout.yy_ru_hu_guide_add_car_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YyRuhuGuideEntity item) {
        helper.setGone(R.id.iv_add, !item.isAdded())
                .setGone(R.id.tv_added, item.isAdded())
                .setGone(R.id.v_bottom_line, helper.getAdapterPosition() != getData().size() - 1)
                .setGone(R.id.v_top_line, helper.getAdapterPosition() == 0);
        helper.setImageResource(R.id.iv_add, item.isSelect() ? R.drawable.yy_ic_ruhu_delete1 : R.drawable.yy_ic_ruhu_add)
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getAddress())
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_phone);
    }
}
