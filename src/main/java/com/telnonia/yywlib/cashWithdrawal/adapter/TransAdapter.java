/*
 * Binds one TransItemData per item_trans row: the title and time as plain text, a status built
 * with SpanUtil, and two labelled amount lines. The status colour depends on the user status, and
 * the share line shows "无" when there is no guardian amount.
 */
package com.telnonia.yywlib.cashWithdrawal.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.TransItemData;
import com.telnonia.yywlib.lib.utils.SpanUtil;

public class TransAdapter extends BaseQuickAdapter<TransItemData, BaseViewHolder> {
    public TransAdapter() {
        super(R.layout.item_trans);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransItemData item) {
        helper.setText(R.id.tv_title, item.getOrder_detail());
        helper.setText(R.id.tv_time, item.getShowTime());
        if(TextUtils.isEmpty(item.getNickStatus())){
            // Empty text is set rather than skipped, so a recycled row never keeps the previous
            // item's status.
            helper.setText(R.id.tv_status, "");
        }else {
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(item.getNickStatus());
            // Only "settled" and "unfrozen" get a colour and bold; any other user status shows the
            // nick status unstyled.
            if(TextUtils.equals("settled", item.getUserStatus())){
                spanUtil.setForegroundColor(Color.parseColor("#3DABEE")).setBold();
            }else if(TextUtils.equals("unfrozen", item.getUserStatus())){
                spanUtil.setForegroundColor(Color.parseColor("#EC6A9C")).setBold();
            }
            helper.setText(R.id.tv_status, spanUtil.create());
        }
        helper.setText(R.id.tv_transMoney, new SpanUtil()
                .append("交易金额：")
                .append("￥" + item.getOrder_amount()).setBold().setForegroundColor(mContext.getResources().getColor(R.color.base_color_33))
                .create());
        // With guardian_amount "5.20" the line reads "分成收益：￥5.20"; with null or empty it reads
        // "分成收益：无".
        helper.setText(R.id.tv_transback, new SpanUtil()
                .append("分成收益：")
                .append(TextUtils.isEmpty(item.getGuardian_amount()) ? "无" : "￥" + item.getGuardian_amount()).setBold().setForegroundColor(mContext.getResources().getColor(R.color.base_color_E43679))
                .create());
    }
}
