/*
 * Binds each CarerEntity to the carer row layout, filling relation, name, occupation and mobile
 * text views from the entity.
 */
package com.telnonia.yywlib.growthrecord.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.CarerEntity;

public class CarerListAdapter extends BaseQuickAdapter<CarerEntity, BaseViewHolder> {
    public CarerListAdapter() {
        super(R.layout.yy_layout_carer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarerEntity item) {

        // Row 0 hides its top divider, so the list starts without a leading line; every other row
        // keeps it.
        helper.setGone(R.id.v_line_top,helper.getAdapterPosition()==0);
        helper.setText(R.id.tv_relation,item.getRelation())
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_occupation,item.getOccupation())
                .setText(R.id.tv_phone,item.getMobile())
        ;

    }

}
