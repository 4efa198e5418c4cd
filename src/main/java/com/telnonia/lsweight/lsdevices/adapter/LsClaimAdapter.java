/*
 * Shows claimed weight records grouped under date headers. Data rows get the time and the weight
 * in kg with a check icon. Header rows get their date string passed through formatHeaderDate. The
 * section list passed to the constructor decides which items are headers.
 */
package com.telnonia.lsweight.lsdevices.adapter;

import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.baseadapter.BaseSectionQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.lsweight.lsdevices.data.LsClaimListEntity;

import java.util.Calendar;
import java.util.List;

/**
 * 认领体重列表（按日期分组）
 */
public class LsClaimAdapter extends BaseSectionQuickAdapter<LsClaimListEntity.DataBean, BaseViewHolder> {

    /**
     * Private and changed nowhere in this class, so every data row shows its check icon with the
     * image taken from isCheck.
     */
    private boolean checkVisible = true;

    public LsClaimAdapter(List<LsClaimListEntity.DataBean> list) {
        super(R.layout.ls_layout_weight_his_item, R.layout.ls_layout_claim_item_head, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsClaimListEntity.DataBean item) {
        helper.setGone(R.id.iv_check, checkVisible);
        if (checkVisible) {
            helper.setImageResource(R.id.iv_check, item.isCheck() ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
        }
        helper.setText(R.id.tv_time, item.getAddTime())
                .setText(R.id.tv_value, new SpanUtil().append(AppUtils.formatDecimalPattern(item.getWeight(), "#.##")).append("kg").setFontSize(14, true).create());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LsClaimListEntity.DataBean item) {
        helper.setText(R.id.tv_name, formatHeaderDate(item.header));
    }

    /**
     * Formats today's and yesterday's dates as yyyy-MM-dd and compares each to the header as plain
     * strings, so the header must use that same format. A null header or any other date is
     * returned unchanged.
     */
    public String formatHeaderDate(String header) {
        Calendar today = Calendar.getInstance();
        String nowDateStr = DateUtil.formatDate(today.getTime(), "yyyy-MM-dd");
        if (TextUtils.equals(nowDateStr, header)) {
            return "今天";
        }
        // The same Calendar is moved back one day, which is why the today check has to come first.
        today.add(Calendar.DAY_OF_YEAR, -1);
        String yesterdayStr = DateUtil.formatDate(today.getTime(), "yyyy-MM-dd");
        if (TextUtils.equals(yesterdayStr, header)) {
            return "昨天";
        }
        return header;
    }
}
