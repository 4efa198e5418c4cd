/*
 * Fills one item_withdrawal row per TransItemData with the amount, time and a status, and sets the
 * divider's visibility by whether the row sits at adapter position 1.
 */
package com.telnonia.yywlib.cashWithdrawal.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.TransItemData;
import com.telnonia.yywlib.lib.utils.SpanUtil;

public class WithdrawalAdapter extends BaseQuickAdapter<TransItemData, BaseViewHolder> {

    public WithdrawalAdapter(){
        super(R.layout.item_withdrawal);
    }
    @Override
    protected void convert(BaseViewHolder helper, TransItemData item) {
        // Adapter positions count the header WithdrawalFragment adds, so position 1 is the first
        // record. Status: an empty nick status gives blank text; status "endpay" gives it coloured
        // and bold; any other status shows it plain.
        helper.setGone(R.id.v_divider, helper.getAdapterPosition() == 1)
                .setText(R.id.tv_money, "￥" + item.getAmount())
                .setText(R.id.tv_time, item.getShowTime())
                .setText(R.id.tv_status, !TextUtils.isEmpty(item.getNickStatus()) ?( TextUtils.equals("endpay", item.getStatus()) ? new SpanUtil().append(item.getNickStatus())
                        .setForegroundColor(Color.parseColor("#3DABEE"))
                        .setBold()
                        .create() : item.getNickStatus()) : "");
    }
}
