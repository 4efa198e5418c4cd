/*
 * Maps each YyIncomeEntity onto a yy_layout_income_item row in one chained call: order detail,
 * order number, guardian name, show time and the order amount prefixed with "￥", all as plain
 * text.
 */
package com.telnonia.yywlib.cashWithdrawal.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.YyIncomeEntity;

/**
 * 收益记录-adapter
 */

public class YyIncomeAdapter extends BaseQuickAdapter<YyIncomeEntity, BaseViewHolder> {

    public YyIncomeAdapter() {
        super(R.layout.yy_layout_income_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YyIncomeEntity item) {
        // tv_value1 and tv_value2 both receive getGuardian_name(), so the two fields always show
        // the same text.
        helper.setText(R.id.tv_title, item.getOrder_detail())
                .setText(R.id.tv_value, item.getOrder_number())
                .setText(R.id.tv_value1, item.getGuardian_name())
                .setText(R.id.tv_value2, item.getGuardian_name())
                .setText(R.id.tv_value3, item.getShowTime())
                .setText(R.id.tv_value4, "￥"+item.getOrder_amount())
        ;
    }
}
